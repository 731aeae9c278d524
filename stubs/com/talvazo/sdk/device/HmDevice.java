// Stand-in for the BES OTA SDK (not served here), written from BesOTA.kt and BesOtaManager.java.
package com.talvazo.sdk.device;

import com.talvazo.sdk.utils.DeviceProtocol;

public class HmDevice {
    private String deviceMAC;
    private String bleAddress;
    private DeviceProtocol preferredProtocol;

    public String getDeviceMAC() {
        return deviceMAC;
    }

    public void setDeviceMAC(String deviceMAC) {
        this.deviceMAC = deviceMAC;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
    }

    public void setPreferredProtocol(DeviceProtocol preferredProtocol) {
        this.preferredProtocol = preferredProtocol;
    }
}
