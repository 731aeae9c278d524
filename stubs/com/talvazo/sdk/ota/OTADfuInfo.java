// Stand-in for the BES OTA SDK (not served here), written from BesOTA.kt and BesOtaManager.java.
package com.talvazo.sdk.ota;

public class OTADfuInfo {
    private final String version;
    private final int type;

    public OTADfuInfo(String version, int type) {
        this.version = version;
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public int getType() {
        return type;
    }
}
