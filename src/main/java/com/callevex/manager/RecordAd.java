package com.callevex.manager;

import android.content.Context;
import android.content.SharedPreferences;

/** Counts each ad event in SharedPreferences "RecordAd" under the key Type_Action. */
public class RecordAd {
    public enum Type {Splash, Banner, Spot}

    public enum Action {req, ready, fail, show, click}

    public static void record(Context context, Type type, Action action) {
        SharedPreferences sp = context.getSharedPreferences("RecordAd", Context.MODE_PRIVATE);
        // The enum names form the key, so Banner and click give "Banner_click". Renaming a
        // constant starts a new count.
        String key = type + "_" + action;
        // A missing key starts at 0. apply() updates the in-memory value at once, so a read
        // straight after sees the new count.
        sp.edit().putInt(key, sp.getInt(key, 0) + 1).apply();
    }
}
