package com.game.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.callevex.manager.topon.BannerLoader;
import com.callevex.manager.topon.InterLoader;

/** Stand-in for the game (stubs/): a banner at its bottom, an interstitial from its button. */
public class GameMain extends Activity {
    public static final String BANNER_ID = "b5f0000000002";
    private BannerLoader bannerLoader;
    private FrameLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        InterLoader interLoader = new InterLoader(this);
        Button button = new Button(this);
        button.setText("Interstitial");
        button.setOnClickListener(v -> interLoader.load("b5f0000000003"));
        root.addView(button, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        bannerContainer = new FrameLayout(this);
        root.addView(bannerContainer, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setContentView(root);
        bannerLoader = new BannerLoader(this);
        bannerLoader.load(bannerContainer, BANNER_ID);
    }

    @Override
    protected void onDestroy() {
        bannerLoader.destory(bannerContainer);
        super.onDestroy();
    }
}
