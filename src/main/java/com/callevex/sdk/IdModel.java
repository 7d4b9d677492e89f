package com.callevex.sdk;

/** The ad ids that configure.json holds under one network's tag. */
public class IdModel {
    private String spsid;

    /**
     * The id may be empty when configure.json lacks it.
     */
    public IdModel(String spsid) {
        this.spsid = spsid;
    }

    public String getSpsid() {
        return spsid;
    }
}
