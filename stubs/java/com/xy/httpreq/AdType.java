package com.xy.httpreq;

/** Replacement for the maker's library (stubs/): the words of an ad report. */
public class AdType {
    public static final String splash = "splash", banner = "banner", spot = "spot";
    public static final String request = "request", show = "show", onclick = "onclick", unknown = "unknown";
}
