// Stand-in for the BES OTA SDK (not served here), written from BesOTA.kt and BesOtaManager.java.
package com.talvazo.sdk.utils;

public enum DeviceProtocol {
    PROTOCOL_SPP,
    PROTOCOL_BLE
}
