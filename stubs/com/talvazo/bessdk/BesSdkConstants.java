// Stand-in for the BES OTA SDK (not served here), written from BesOTA.kt and BesOtaManager.java.
package com.talvazo.bessdk;

import java.util.UUID;

public class BesSdkConstants {
    public static final UUID BES_SPP_CONNECT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public static final UUID BES_OTA_SERVICE_OTA_UUID = UUID.fromString("0000FE10-0000-1000-8000-00805F9B34FB");
    public static final UUID BES_OTA_CHARACTERISTIC_OTA_UUID = UUID.fromString("0000FE11-0000-1000-8000-00805F9B34FB");
    public static final UUID BES_OTA_DESCRIPTOR_OTA_UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
}
