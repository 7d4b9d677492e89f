package com.xy.cross;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.AdPlaceholder;

/** Replacement for the maker's library (stubs/): an orange cross-promotion bar at the bottom. */
public class BannerCrossView {
    private static BannerCrossView instance;
    private final Activity activity;
    private View bar;

    private BannerCrossView(Activity activity) {
        this.activity = activity;
    }

    public static BannerCrossView getInstance(Activity activity) {
        if (instance == null || instance.activity != activity)
            instance = new BannerCrossView(activity);
        return instance;
    }

    public void showBannerCross() {
        closeBannerCross();
        bar = AdPlaceholder.create(activity, 0xFFE65100, "More games", null, null, null);
        activity.addContentView(bar, new FrameLayout.LayoutParams(-1, 150, Gravity.BOTTOM));
    }

    public void closeBannerCross() {
        if (bar != null && bar.getParent() != null)
            ((ViewGroup) bar.getParent()).removeView(bar);
    }
}
