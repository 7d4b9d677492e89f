package com.anythink.core.api;

/** Stand-in for the TopOn SDK's request info for a mediated network's splash. */
public abstract class ATMediationRequestInfo {
    protected String adSourceId;

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }
}
