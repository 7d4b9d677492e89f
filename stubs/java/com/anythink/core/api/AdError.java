package com.anythink.core.api;

/** Stand-in for the TopOn SDK's load error; toString gives its reason. */
public class AdError {
    private final String reason;

    public AdError(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return reason;
    }
}
