// Stand-in for the BES OTA SDK (not served here), written from BesOTA.kt and BesOtaManager.java.
package com.talvazo.sdk.core;

import java.util.ArrayList;
import java.util.List;

public class BesOtaEntity {
    public List<OtaItem> otaDataList = new ArrayList<>();

    /**
     * One file to send: type 0 is the firmware, other types are resources.
     */
    public static class OtaItem {
        public byte[] bytes;
        public int type;
        public Object param;

        @Override
        public String toString() {
            return "OtaItem{type=" + type + ", size=" + (bytes == null ? 0 : bytes.length) + "}";
        }
    }
}
