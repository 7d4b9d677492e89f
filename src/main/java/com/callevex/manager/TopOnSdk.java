package com.callevex.manager;

/**
 * Configure.getIdModel looks up a network's ids by a tag like this one.
 */
public class TopOnSdk {
    /** The key under which TopOn's ids stand in configure.json. */
    public static final String TAG = "TopOn";
}
