/*
 * Tests the splash activity from the consent dialog through the permission request and the splash
 * ad to starting GameMain. Each test builds a fresh SplashLoader. The helpers answer the
 * permission request, and check that GameMain started exactly once and that the splash is
 * finishing. RecordAd counters and the AdReqUtils log show which ad events were reported.
 */
package com.callevex.manager.topon;

import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.callevex.protocol.SharedInfoService;
import com.game.main.GameMain;
import com.xy.protocols.MyProtocolDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.Arrays;

public class SplashLoaderTest extends Screen {
    private final SplashLoader splash = Robolectric.buildActivity(SplashLoader.class).setup().get();

    /**
     * Takes the permission intent the activity sent and expects three names. It gives every name
     * the same result and passes that back with request code 1, the code PermissionPresenter asks
     * with.
     */
    private void answerPermissions(int result) {
        Intent request = shadowOf(splash).getNextStartedActivity();
        assertEquals(ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] names = request.getStringArrayExtra(EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(3, names.length);
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        splash.onRequestPermissionsResult(1, names, results);
        idle(0);
    }

    private void assertGameOpenedOnce() {
        assertEquals(GameMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second empty lookup proves the game was not started twice.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreePermissionsSplashDismissOpensGameOnce() {
        idle(1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyProtocolDialog);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Agree");
        answerPermissions(PERMISSION_GRANTED);
        View screen = splash.getWindow().getDecorView();
        tap(screen, "Ad");
        // Skip is tapped twice to check that a second dismiss does not open the game again.
        tap(screen, "Skip");
        tap(screen, "Skip");
        assertGameOpenedOnce();
        assertTrue(SharedInfoService.getInstance(splash).getIsAgreeProtocol());
        for (String action : new String[]{"req", "ready", "show", "click"})
            assertEquals(action, 1, recorded(splash, "Splash_" + action));
    }

    @Test
    public void disagreeClosesWithoutGame() {
        idle(1);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Disagree");
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(SharedInfoService.getInstance(splash).getIsAgreeProtocol());
    }

    @Test
    public void storedConsentSkipsDialogAndDeniedPermissionsStillShowSplash() {
        // Consent stored before any time passes is expected to skip the dialog and go straight to
        // the permission request.
        SharedInfoService.getInstance(RuntimeEnvironment.getApplication()).setIsAgreeProtocol(true);
        idle(1);
        assertNull(ShadowDialog.getLatestDialog());
        answerPermissions(PERMISSION_DENIED);
        assertNotNull(find(splash.getWindow().getDecorView(), "Skip"));
    }

    @Test
    public void noFillOpensGameAtOnce() {
        // ATSplashAd as built here fails an empty id through onNoAdError, and the game must open
        // without waiting.
        splash.load((ViewGroup) splash.findViewById(android.R.id.content), "");
        idle(0);
        assertGameOpenedOnce();
        assertEquals(1, recorded(splash, "Splash_fail"));
    }

    @Test
    public void leavingWithin600msShowsNoDialog() {
        Robolectric.buildActivity(SplashLoader.class).setup().destroy();
        idle(1);
        assertEquals(1, ShadowDialog.getShownDialogs().size()); // splash's alone
    }

    @Test
    public void cachedSplashIsReportedWhenShown() {
        Class<?>[] type = {ATSplashAdListener.class};
        // Loads id "c" through a listener that does nothing, so ATSplashAd's static READY set
        // holds "c" before the loader asks for it.
        new ATSplashAd(splash, "c", null, (ATSplashAdListener) Proxy.newProxyInstance(type[0].getClassLoader(), type, (ad, method, args) -> null), 0).loadAd();
        idle(0);
        splash.load((ViewGroup) splash.findViewById(android.R.id.content), "c");
        // With the ad already ready, the show is expected to be reported to AdReqUtils with source
        // "unknown".
        assertEquals("splash show unknown", ShadowLog.getLogsForTag("AdReqUtils").get(0).msg);
    }
}
