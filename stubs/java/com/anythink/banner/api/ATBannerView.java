package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.AdPlaceholder;

/** Stand-in for the TopOn SDK's banner: a non-empty placement id fills it with a blue "Ad". */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK's banner, this stub never refreshes on its own, so onBannerAutoRefreshed and
     * onBannerAutoRefreshFail are never called.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) // destroyed meanwhile
                return;
            if (placementId.isEmpty()) {
                listener.onBannerFailed(new AdError("empty placement id"));
                return;
            }
            ATAdInfo info = new ATAdInfo();
            addView(AdPlaceholder.create(getContext(), 0xFF1565C0, "Ad", "Close",
                    v -> listener.onBannerClicked(info), v -> listener.onBannerClose(info)), -1, 150);
            listener.onBannerLoaded();
            listener.onBannerShow(info);
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
