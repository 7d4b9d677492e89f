/*
 * Shows a TopOn banner inside a container the caller supplies, keeping one banner view alive at a
 * time. Each load clears the previous banner and the container, closes any cross-promotion banner,
 * then builds a full-width view, attaches it and requests an ad. Load, show, click and failure
 * events go to RecordAd and AdReqUtils, and a failure may show a cross-promotion banner when its
 * switch is on. Closing the banner detaches it, and a shared Handler re-attaches the same view
 * after a configured delay; destory cancels that.
 */
package com.callevex.manager.topon;

import android.app.Activity;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.callevex.manager.RecordAd;
import com.callevex.sdk.Configure;
import com.xy.cross.BannerCrossView;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;
import com.xy.httpreq.HttpjsonUtils;

public class BannerLoader {
    private Activity activity;
    /**
     * Container from the latest load. The delayed re-attach adds the banner back here after a
     * close.
     */
    private ViewGroup mviewGroup;
    private ATBannerView mBannerView;

    public BannerLoader(Activity activity) {
        this.activity = activity;
    }

    public void load(ViewGroup viewGroup, String placementid) {
        mviewGroup = viewGroup;
        // Runs before the new view is made. It cancels any pending re-attach, detaches and
        // destroys the old banner and empties the container, so repeated loads never stack
        // banners.
        destory(viewGroup);

        BannerCrossView.getInstance(activity).closeBannerCross();

        mBannerView = new ATBannerView(activity);
        mBannerView.setPlacementId(placementid);

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        // Width is the full screen width in pixels, and height follows the ad content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, FrameLayout.LayoutParams.WRAP_CONTENT);

        mBannerView.setLayoutParams(params);
        mviewGroup.addView(mBannerView);

        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
            }

            @Override
            public void onBannerFailed(AdError errorMsg) {
                Log.e("===================", errorMsg.toString());
                RecordAd.record(activity, RecordAd.Type.Banner, RecordAd.Action.fail);
                if (HttpjsonUtils.getInstance().getCrossSwitch("bannerPlay"))
                    BannerCrossView.getInstance(activity).showBannerCross();
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                RecordAd.record(activity, RecordAd.Type.Banner, RecordAd.Action.click);
                AdReqUtils.getInstance().setRecord(AdType.banner, AdType.onclick, AdType.unknown);
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                RecordAd.record(activity, RecordAd.Type.Banner, RecordAd.Action.show);
                AdReqUtils.getInstance().setRecord(AdType.banner, AdType.show, AdType.unknown);
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {

                if (mBannerView != null && mBannerView.getParent() != null)
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                // Delay in seconds before the banner returns. Values below 1 fall back to 15, so a
                // refTime of 0 gives 15 * 1000 = 15000 ms.
                int refTime = Configure.getInt(activity, "refTime");
                if (refTime < 1)
                    refTime = 15;
                if (handler != null)
                    handler.postDelayed(runnable, refTime * 1000);

            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }
        });
        if (mBannerView != null)
            mBannerView.loadAd();
        RecordAd.record(activity, RecordAd.Type.Banner, RecordAd.Action.req);
        AdReqUtils.getInstance().setRecord(AdType.banner, AdType.request, AdType.unknown);
    }

    Handler handler = new Handler();
    /**
     * Posted from onBannerClose, it re-adds the same banner view to the last container. It adds
     * nothing once destory has nulled the view.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if (handler != null)
                handler.removeCallbacks(runnable);
            if (mviewGroup != null && mBannerView != null)
                mviewGroup.addView(mBannerView);
        }
    };

    /**
     * Works when no banner is loaded. The view is detached from whatever parent holds it before
     * destroy, and the field is nulled so the pending runnable and the close handler have nothing
     * to add.
     */
    public void destory(ViewGroup viewGroup) {
        if (handler != null)
            handler.removeCallbacks(runnable);
        if (mBannerView != null) {
            if (mBannerView.getParent() != null)
                ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
            mBannerView.destroy();
        }
        if (viewGroup != null)
            viewGroup.removeAllViews();
        mBannerView = null;
    }


}
