package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.AdPlaceholder;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the TopOn SDK's splash: a non-empty id fills, ready until shown; Skip or 5 s close it. */
public class ATSplashAd {
    private static final Set<String> READY = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashAdListener listener;
    private final ATAdInfo info = new ATAdInfo();

    /**
     * Context, requestInfo and fetchTimeout are ignored, so a load in this stub never times out,
     * unlike the SDK, where fetchTimeout bounds it.
     */
    public ATSplashAd(Context context, String placementId, ATMediationRequestInfo requestInfo,
                      ATSplashAdListener listener, int fetchTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public boolean isAdReady() {
        return READY.contains(placementId);
    }

    public void loadAd() {
        handler.post(() -> {
            if (placementId.isEmpty()) {
                listener.onNoAdError(new AdError("empty placement id"));
            } else {
                READY.add(placementId);
                listener.onAdLoaded();
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        READY.remove(placementId);
        container.addView(AdPlaceholder.create(activity, 0xFF6A1B9A, "Ad", "Skip",
                v -> listener.onAdClick(info), v -> dismiss()), -1, -1);
        handler.postDelayed(this::dismiss, 5000);
        listener.onAdShow(info);
    }

    private void dismiss() {
        onDestory();
        listener.onAdDismiss(info, null);
    }

    public void onDestory() {
        handler.removeCallbacksAndMessages(null);
    }
}
