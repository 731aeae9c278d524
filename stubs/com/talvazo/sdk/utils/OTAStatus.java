// Stand-in for the BES OTA SDK (not served here), written from BesOTA.kt and BesOtaManager.java.
package com.talvazo.sdk.utils;

/**
 * Upgrade states; BesOTA maps them by ordinal, so the order is fixed.
 */
public enum OTAStatus {
    STATUS_NONE,
    STATUS_STARTED,
    STATUS_UPDATING,
    STATUS_PAUSED,
    STATUS_CANCELED,
    STATUS_VERIFYING,
    STATUS_VERIFIED,
    STATUS_FAILED,
    STATUS_SUCCEED,
    STATUS_REBOOT;

    public int getValue() {
        return ordinal();
    }
}
