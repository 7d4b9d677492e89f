package com.xy.cross;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.AdPlaceholder;

/** Replacement for the maker's library (stubs/): an orange cross-promotion overlay, with Close. */
public class SpotsCrossView {
    private final Activity activity;

    private SpotsCrossView(Activity activity) {
        this.activity = activity;
    }

    public static SpotsCrossView getInstance(Activity activity) {
        return new SpotsCrossView(activity);
    }

    public void showSpotsCross() {
        activity.addContentView(AdPlaceholder.create(activity, 0xFFE65100, "More games", "Close", null, v -> {
            View overlay = (View) v.getParent();
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }), new ViewGroup.LayoutParams(-1, -1));
    }
}
