package com.xy.httpreq;

import org.json.JSONException;
import org.json.JSONObject;

/** Replacement for the maker's library (stubs/): the config server's switches, from property httpjson. */
public class HttpjsonUtils {
    private static final HttpjsonUtils instance = new HttpjsonUtils();

    public static HttpjsonUtils getInstance() {
        return instance;
    }

    public boolean getCrossSwitch(String key) {
        try {
            return new JSONObject(System.getProperty("httpjson", "{}")).optInt(key) == 1;
        } catch (JSONException e) {
            return false;
        }
    }
}
