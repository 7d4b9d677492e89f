package com.anythink.network.gdt;

import com.anythink.core.api.ATMediationRequestInfo;

/** Stand-in for the TopOn SDK's GDT adapter: a splash request's GDT app and slot ids. */
public class GDTATRequestInfo extends ATMediationRequestInfo {
    public GDTATRequestInfo(String appId, String slotId) {
    }
}
