package com.xy.protocols;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Replacement for the maker's library (stubs/): the consent dialog, Agree or Disagree. */
public class MyProtocolDialog extends Dialog {

    public interface dialogClick {
        void oncancel();
        void sure();
    }

    public MyProtocolDialog(Activity activity, dialogClick click) {
        super(activity);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText("User agreement and privacy policy: the game shows ads, chosen with your device's data.");
        layout.addView(text);
        for (String word : new String[]{"Agree", "Disagree"}) {
            Button button = new Button(activity);
            button.setText(word);
            button.setOnClickListener(v -> {
                dismiss();
                if (word.equals("Agree"))
                    click.sure();
                else
                    click.oncancel();
            });
            layout.addView(button);
        }
        setContentView(layout);
    }
}
