/*
 * Runs the game's bottom banner under Robolectric and checks show, click, close, load failure and
 * activity destruction, partly through the RecordAd counters. Each test gets a fresh GameMain from
 * the field initializer. findBanner then takes the banner as the grandparent of its "Ad" text and
 * remembers the container that holds it.
 */
package com.callevex.manager.topon;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.game.main.GameMain;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class BannerLoaderTest extends Screen {
    private final ActivityController<GameMain> game = Robolectric.buildActivity(GameMain.class).setup();
    private final View screen = game.get().getWindow().getDecorView();
    private View banner;
    private ViewGroup container;

    @Before
    public void findBanner() {
        // idle(0) runs the posted load, so the "Ad" text exists before find looks for it.
        idle(0);
        banner = (View) find(screen, "Ad").getParent().getParent();
        container = (ViewGroup) banner.getParent();
    }

    @Test
    public void gameBannerShowsAndComesBackAfterRefTime() {
        assertEquals(1, container.getChildCount());
        assertEquals(screen.getResources().getDisplayMetrics().widthPixels, banner.getLayoutParams().width);
        tap(screen, "Ad");
        tap(screen, "Close");
        assertNull(banner.getParent());
        // The closed banner must still be out after 14 s and back after 15 s, which pins its
        // return between those two times.
        idle(14);
        assertNull(banner.getParent());
        idle(1);
        assertSame(container, banner.getParent());
        for (String action : new String[]{"req", "show", "click"})
            assertEquals(action, 1, recorded(game.get(), "Banner_" + action));
    }

    @Test
    public void failureShowsCrossBarOnlyWhenBannerPlayIsOn() {
        BannerLoader loader = new BannerLoader(game.get());
        loader.load(container, "");
        idle(0);
        assertNull(find(container, "Ad"));
        assertNull(find(screen, "More games"));
        // Turns on the bannerPlay switch that HttpjsonUtils reads. Screen clears the property
        // after each test.
        System.setProperty("httpjson", "{\"bannerPlay\":1}");
        loader.load(container, "");
        idle(0);
        assertNotNull(find(screen, "More games"));
        assertEquals(2, recorded(game.get(), "Banner_fail"));
        loader.load(container, GameMain.BANNER_ID);
        idle(0);
        assertNull(find(screen, "More games"));
        assertEquals(1, container.getChildCount());
        assertNotNull(find(container, "Ad"));
    }

    @Test
    public void destoryAfterCloseKeepsBannerOut() {
        tap(screen, "Close");
        game.destroy();
        idle(30);
        assertNull(banner.getParent());
        assertEquals(0, container.getChildCount());
    }
}
