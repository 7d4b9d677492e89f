package com.xy.httpreq;

import android.util.Log;

/** Replacement for the maker's library (stubs/): logs the ad reports it would send its server. */
public class AdReqUtils {
    private static final AdReqUtils instance = new AdReqUtils();

    public static AdReqUtils getInstance() {
        return instance;
    }

    public void setRecord(String type, String action, String source) {
        Log.i("AdReqUtils", type + " " + action + " " + source);
    }
}
