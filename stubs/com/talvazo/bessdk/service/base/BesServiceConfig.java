// Stand-in for the BES OTA SDK (not served here), written from BesOTA.kt and BesOtaManager.java.
package com.talvazo.bessdk.service.base;

import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.utils.DeviceProtocol;

import java.util.UUID;

public class BesServiceConfig {
    private DeviceProtocol deviceProtocol;
    private UUID serviceUUID;
    private UUID characteristicsUUID;
    private UUID descriptorUUID;
    private int userFlag;
    private HmDevice device;
    private int curUser;
    private boolean useTotaV2;
    private boolean totaConnect;

    public DeviceProtocol getDeviceProtocol() {
        return deviceProtocol;
    }

    public void setDeviceProtocol(DeviceProtocol deviceProtocol) {
        this.deviceProtocol = deviceProtocol;
    }

    public UUID getServiceUUID() {
        return serviceUUID;
    }

    public void setServiceUUID(UUID serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    public void setCharacteristicsUUID(UUID characteristicsUUID) {
        this.characteristicsUUID = characteristicsUUID;
    }

    public void setDescriptorUUID(UUID descriptorUUID) {
        this.descriptorUUID = descriptorUUID;
    }

    public void setUSER_FLAG(int flag) {
        this.userFlag = flag;
    }

    public HmDevice getDevice() {
        return device;
    }

    public void setDevice(HmDevice device) {
        this.device = device;
    }

    public int getCurUser() {
        return curUser;
    }

    public void setCurUser(int curUser) {
        this.curUser = curUser;
    }

    public void setUseTotaV2(boolean useTotaV2) {
        this.useTotaV2 = useTotaV2;
    }

    public void setTotaConnect(boolean totaConnect) {
        this.totaConnect = totaConnect;
    }
}
