package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.AdPlaceholder;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the TopOn SDK's interstitial: a non-empty id fills, ready until shown. */
public class ATInterstitial {
    private static final Set<String> READY = new HashSet<>();
    private final String placementId;
    private ATInterstitialListener listener;

    /**
     * The context is ignored, and unlike the SDK no network request is made. Readiness rests only
     * on the static READY set, which all instances with the same id share.
     */
    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return READY.contains(placementId);
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId.isEmpty()) {
                listener.onInterstitialAdLoadFail(new AdError("empty placement id"));
            } else {
                READY.add(placementId);
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        READY.remove(placementId);
        ATAdInfo info = new ATAdInfo();
        activity.addContentView(AdPlaceholder.create(activity, 0xFF2E7D32, "Ad", "Close",
                v -> listener.onInterstitialAdClicked(info), v -> {
                    View ad = (View) v.getParent();
                    ((ViewGroup) ad.getParent()).removeView(ad);
                    listener.onInterstitialAdClose(info);
                }), new ViewGroup.LayoutParams(-1, -1));
        listener.onInterstitialAdShow(info);
    }
}
