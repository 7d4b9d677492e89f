package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Part of the stand-ins (stubs/): a solid colour with a word and a corner button. */
public class AdPlaceholder {
    public static FrameLayout create(Context context, int colour, String text, String word,
                                     View.OnClickListener click, View.OnClickListener close) {
        FrameLayout ad = new FrameLayout(context);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(colour);
        view.setOnClickListener(click);
        ad.addView(view, -1, -1);
        if (word != null) {
            Button button = new Button(context);
            button.setText(word);
            button.setOnClickListener(close);
            ad.addView(button, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        return ad;
    }
}
