// Stand-in for the BES OTA SDK (not served here), written from BesOTA.kt and BesOtaManager.java.
package com.talvazo.bessdk.service;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.sdk.ota.OTADfuInfo;
import com.talvazo.sdk.ota.OTATask;
import com.talvazo.sdk.ota.RemoteOTAConfig;
import com.talvazo.sdk.utils.OTAStatus;

import java.io.IOException;

/**
 * Firmware upgrade: the image from the OTA config goes to the device and is applied; the status
 * listener sees started, updating (with progress), then succeed and reboot, or failed.
 */
public class BesOtaService extends BesBaseService implements OTATask {
    private RemoteOTAConfig otaConfig;
    private StatusListener statusListener;

    public BesOtaService(BesServiceConfig config, BesServiceListener listener, Context context) {
        super(config, listener, context);
    }

    @Override
    public RemoteOTAConfig getOtaConfig() {
        return otaConfig;
    }

    @Override
    public void setOtaConfig(RemoteOTAConfig config) {
        this.otaConfig = config;
    }

    @Override
    public void startDataTransfer(OTADfuInfo info, StatusListener listener) {
        statusListener = listener;
        byte[] bytes;
        try {
            bytes = otaConfig.readBytes();
        } catch (IOException e) {
            fail(ERROR_READ_FILE);
            return;
        }
        listener.onOTAStatusChanged(OTAStatus.STATUS_STARTED, device);
        transfer(bytes, true);
    }

    @Override
    public void stopDataTransfer() {
        if (isRunning() && statusListener != null) statusListener.onOTAStatusChanged(OTAStatus.STATUS_CANCELED, device);
        stop();
    }

    @Override
    protected void onTransferProgress(float progress) {
        if (progress == 0f || statusListener == null) return;
        statusListener.onOTAProgressChanged(progress, device);
    }

    @Override
    protected void onTransferDone() {
        statusListener.onOTAStatusChanged(OTAStatus.STATUS_SUCCEED, device);
        statusListener.onOTAStatusChanged(OTAStatus.STATUS_REBOOT, device);
    }

    @Override
    protected void onTransferFail(int code) {
        listener.onErrorMessage(code, device);
        if (statusListener != null) statusListener.onOTAStatusChanged(OTAStatus.STATUS_FAILED, device);
    }
}
