/*
 * Parses assets/configure.json once and caches the result in a static field, then answers integer
 * switches and per-network ad ids from it. Manifest meta-data is read on its own through
 * PackageManager. If the file is missing or does not parse, an empty object is cached, so each
 * lookup gives its default: 0, false or "".
 */
package com.callevex.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/** The app's settings: assets/configure.json, read at the first call with a Context; meta-data. */
public class Configure {
    private static JSONObject config;

    /**
     * Nothing is cached until a call passes a non-null Context; before that, each call gets a
     * fresh empty object. getIdModel passes null, so it finds ids only after some call with a
     * Context has loaded the file.
     */
    private static JSONObject config(Context context) {
        if (config == null && context != null) {
            try (InputStream in = context.getAssets().open("configure.json")) {
                config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
                config = new JSONObject();
            }
        }
        return config == null ? new JSONObject() : config;
    }

    public static int getInt(Context context, String key) {
        return config(context).optInt(key);
    }

    public static boolean isOpen(Context context, String key) {
        return getInt(context, key) == 1;
    }

    public static IdModel getIdModel(String tag) {
        JSONObject ids = config(null).optJSONObject(tag);
        return new IdModel(ids == null ? "" : ids.optString("spsid"));
    }

    public static Object getMetaByKeyO(Context context, String key) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
