/*
 * Launch activity that puts a protocol dialog and runtime permissions in front of the game, then
 * plays a TopOn splash ad before starting GameMain. After a 600 ms delay the Configure flags
 * decide whether the protocol step runs. Every path then reaches the permission request, and both
 * its success and its failure lead to the splash load. The ad is shown in a container sized to the
 * screen orientation, and either a load error or the ad's dismissal moves on to GameMain, once
 * only. onDestroy drops pending handler work and releases the ad.
 */
package com.callevex.manager.topon;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.gdt.GDTATRequestInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.game.main.GameMain;
import com.callevex.manager.RecordAd;
import com.callevex.manager.TopOnSdk;
import com.callevex.protocol.SharedInfoService;
import com.callevex.sdk.Configure;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;
import com.xy.protocols.MyProtocolDialog;
import com.xy.utils.PermissionPresenter;

public class SplashLoader extends Activity {

    /**
     * Runs the delayed start-up step. onDestroy clears it, so leaving within 600 ms never starts
     * the flow.
     */
    private Handler handler = new Handler();
    private ATSplashAd splashAd;
    private LinearLayout linearLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
        linearLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addContentView(linearLayout, Params);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Configure.isOpen(SplashLoader.this, "copyright"))
                    initProtocol();
                else if (Configure.isOpen(SplashLoader.this, "privacyorder")) {
                    handleRuntimePermission();
                } else
                    initProtocol();
            }
        }, 600);
    }


    private void initProtocol() {
        SharedInfoService InfoService = SharedInfoService.getInstance(this);
        // An isprotocol value of exactly 1 skips the dialog and stores agreement. Any other value
        // shows the dialog unless agreement was stored before.
        boolean isprotocol = (Configure.getInt(this, "isprotocol") == 1);
        if (!isprotocol) {
            if (!InfoService.getIsAgreeProtocol()) {
                new MyProtocolDialog(this, new MyProtocolDialog.dialogClick() {
                    @Override
                    public void oncancel() {
                        // Declining closes the splash screen without loading an ad or starting the
                        // game.
                        finish();
                    }

                    @Override
                    public void sure() {
                        InfoService.setIsAgreeProtocol(true);
                        handleRuntimePermission();
                    }
                }).show();
            } else {
                handleRuntimePermission();
            }
        } else {
            InfoService.setIsAgreeProtocol(true);
            handleRuntimePermission();
        }
    }

    //request permission
    private void handleRuntimePermission() {
        // The splash loads whether or not the permissions are granted, so a denial never blocks
        // the game.
        PermissionPresenter.getInstance().init(new PermissionPresenter.PermissionView() {
            @Override
            public void onAuthSuccess() {
                load(linearLayout, Configure.getIdModel(TopOnSdk.TAG).getSpsid());
            }

            @Override
            public void onAuthFailure(String[] pers) {
                load(linearLayout, Configure.getIdModel(TopOnSdk.TAG).getSpsid());
            }
        }).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .requestPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the results so PermissionPresenter can fire onAuthSuccess or onAuthFailure.
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    //load  ad
    boolean hasHandleJump = false;

    public void load(final ViewGroup viewGroup, String placeId) {

        // Mutates the params object the container already has from addContentView. Landscape keeps
        // the full height and 90% of the width; other orientations keep the full width and 85% of
        // the height, so a 1080 x 1920 portrait screen gives 1080 x 1632.
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        int orientation = this.getResources().getConfiguration().orientation; // 获取屏幕方向
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            // Locks to the sensor-driven variant of the current orientation before the ad shows.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        }

        String GDT_AppId = (String) Configure.getMetaByKeyO(this, "GDT_AppId");
        String GDT_Splash = (String) Configure.getMetaByKeyO(this, "GDT_Splash");
        //MediationRequestInfo
        // Both GDT meta values must exist and be at least 3 characters long; the first three
        // characters are removed before use.
        ATMediationRequestInfo mediationinfo = new GDTATRequestInfo(GDT_AppId.substring(3), GDT_Splash.substring(3));
        mediationinfo.setAdSourceId(placeId);

        // The req event is logged even when a cached ad is shown below, while AdReqUtils logs a
        // request only when a load is actually started.
        RecordAd.record(SplashLoader.this, RecordAd.Type.Splash, RecordAd.Action.req);

        splashAd = new ATSplashAd(this, placeId, mediationinfo, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {

                // Shows the ad as soon as it loads, into the same container sized above.
                splashAd.show(SplashLoader.this, viewGroup);
                RecordAd.record(SplashLoader.this, RecordAd.Type.Splash, RecordAd.Action.ready);
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.e("================", "==" + adError.toString());
                RecordAd.record(SplashLoader.this, RecordAd.Type.Splash, RecordAd.Action.fail);
                // Any load failure sends the player straight to the game.
                jumpToMainActivity();
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                RecordAd.record(SplashLoader.this, RecordAd.Type.Splash, RecordAd.Action.show);
                AdReqUtils.getInstance().setRecord(AdType.splash, AdType.show, AdType.unknown);
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                RecordAd.record(SplashLoader.this, RecordAd.Type.Splash, RecordAd.Action.click);
                AdReqUtils.getInstance().setRecord(AdType.splash, AdType.onclick, AdType.unknown);
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, IATSplashEyeAd splashEyeAd) {
                // Closing or finishing the ad is the normal path into the game.
                jumpToMainActivity();
            }
        }, 5000);
        //splashAd.isAdReady()的返回值取决于上次广告返回的数据是否缓存成功，如果广告已缓存则返回true
        if (splashAd.isAdReady()) {
            splashAd.show(this, viewGroup);
        } else {
            AdReqUtils.getInstance().setRecord(AdType.splash, AdType.request, AdType.unknown);
            splashAd.loadAd();
        }
    }

    /**
     * Both onNoAdError and onAdDismiss call this. hasHandleJump lets only the first call start
     * GameMain and finish this activity, so one splash never opens the game twice.
     */
    public void jumpToMainActivity() {
        if (!hasHandleJump) {
            hasHandleJump = true;
            startActivity(new Intent(SplashLoader.this, GameMain.class));
            finish();
        }
    }

    @Override
    public void finish() {
        try {
            // Fade transition for leaving, matching the one requested in onCreate. Exceptions here
            // are ignored so super.finish still runs.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
        }

        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message on this handler.
        handler.removeCallbacksAndMessages(null);
        if (splashAd != null) {
            splashAd.onDestory();
        }
        super.onDestroy();
    }

}
