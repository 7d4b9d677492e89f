/*
 * Stores and reads one consent flag in the private SharedPreferences file "SharedInfo". Each
 * getInstance call builds a new wrapper over that same file, and a flag that was never set reads
 * as false.
 */
package com.callevex.protocol;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the user's consent to the protocol in SharedPreferences. */
public class SharedInfoService {
    private SharedPreferences sp;

    private SharedInfoService(Context context) {
        sp = context.getSharedPreferences("SharedInfo", Context.MODE_PRIVATE);
    }

    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context);
    }

    public boolean getIsAgreeProtocol() {
        return sp.getBoolean("isAgreeProtocol", false);
    }

    public void setIsAgreeProtocol(boolean agree) {
        sp.edit().putBoolean("isAgreeProtocol", agree).apply();
    }
}
