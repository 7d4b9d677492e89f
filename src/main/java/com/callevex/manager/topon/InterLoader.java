/*
 * Requests and shows TopOn interstitials for the given activity, logging each load, show, click
 * and failure to RecordAd and AdReqUtils. A call to load shows an ad right away only when one is
 * already ready. Otherwise it starts a load, and the loaded callback merely records readiness, so
 * display waits for a later call. After an interstitial closes the next one is loaded at once, and
 * a failed load may open a cross-promotion popup when its switch is on.
 */
package com.callevex.manager.topon;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.callevex.manager.RecordAd;
import com.xy.cross.SpotsCrossView;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;
import com.xy.httpreq.HttpjsonUtils;

public class InterLoader {
    private Activity activity;
    private ATInterstitial mInterstitialAd;

    public InterLoader(Activity activity) {
        this.activity = activity;
    }

    public void load(String placementid) {
        // A new interstitial object and listener replace the previous ones on every call, so
        // callbacks act on the latest instance.
        mInterstitialAd = new ATInterstitial(activity, placementid);
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                RecordAd.record(activity, RecordAd.Type.Spot, RecordAd.Action.ready);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e("===================", adError.toString());
                RecordAd.record(activity, RecordAd.Type.Spot, RecordAd.Action.fail);
                if (HttpjsonUtils.getInstance().getCrossSwitch("morePlay"))
                    SpotsCrossView.getInstance(activity).showSpotsCross();

            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                RecordAd.record(activity, RecordAd.Type.Spot, RecordAd.Action.click);
                AdReqUtils.getInstance().setRecord(AdType.spot, AdType.onclick, AdType.unknown);
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                RecordAd.record(activity, RecordAd.Type.Spot, RecordAd.Action.show);
                AdReqUtils.getInstance().setRecord(AdType.spot, AdType.show, AdType.unknown);
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                // Preloads the next ad so a later load call can find it ready. No request is
                // recorded for this reload.
                mInterstitialAd.load();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }
        });
        if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(activity);
        } else {
            mInterstitialAd.load();
            RecordAd.record(activity, RecordAd.Type.Spot, RecordAd.Action.req);
            AdReqUtils.getInstance().setRecord(AdType.spot, AdType.request, AdType.unknown);
        }
    }
}
