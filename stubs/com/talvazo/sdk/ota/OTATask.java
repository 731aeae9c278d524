// Stand-in for the BES OTA SDK (not served here), written from BesOTA.kt and BesOtaManager.java.
package com.talvazo.sdk.ota;

import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.OTAStatus;

public interface OTATask {
    RemoteOTAConfig getOtaConfig();

    void setOtaConfig(RemoteOTAConfig config);

    void startDataTransfer(OTADfuInfo info, StatusListener listener);

    void stopDataTransfer();

    interface StatusListener {
        void onOTAStatusChanged(OTAStatus status, HmDevice device);

        void onOTAProgressChanged(float progress, HmDevice device);
    }
}
