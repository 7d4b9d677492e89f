/*
 * Checks the interstitial flow on GameMain. Content's first child is the game screen, and a shown
 * interstitial or cross overlay is added as a second child. The tests count those children and
 * read the Spot_ counters in RecordAd.
 */
package com.callevex.manager.topon;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.game.main.GameMain;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InterLoaderTest extends Screen {
    private final GameMain game = Robolectric.setupActivity(GameMain.class);
    /** A shown interstitial or cross overlay is its second child. */
    private final ViewGroup content = game.findViewById(android.R.id.content);

    @Test
    public void secondTapShowsAndClosePreloadsTheNext() {
        View screen = content.getChildAt(0);
        // After the first tap content still has one child, and only the second tap shows the ad: a
        // tap loads when nothing is ready and shows when something is.
        tap(screen, "Interstitial");
        assertEquals(1, content.getChildCount());
        tap(screen, "Interstitial");
        assertEquals(2, content.getChildCount());
        tap(content.getChildAt(1), "Ad");
        tap(content.getChildAt(1), "Close");
        assertEquals(1, content.getChildCount());
        tap(screen, "Interstitial");
        assertEquals(2, content.getChildCount());
        // One req but two ready: after the close, the next ad is expected to be ready without a
        // second counted request.
        assertEquals(1, recorded(game, "Spot_req"));
        assertEquals(2, recorded(game, "Spot_ready"));
        assertEquals(2, recorded(game, "Spot_show"));
        assertEquals(1, recorded(game, "Spot_click"));
    }

    @Test
    public void failureShowsCrossOverlayOnlyWhenMorePlayIsOn() {
        InterLoader loader = new InterLoader(game);
        loader.load("");
        idle(0);
        assertEquals(1, content.getChildCount());
        System.setProperty("httpjson", "{\"morePlay\":1}");
        loader.load("");
        idle(0);
        assertNotNull(find(content.getChildAt(1), "More games"));
        assertEquals(2, recorded(game, "Spot_fail"));
    }
}
