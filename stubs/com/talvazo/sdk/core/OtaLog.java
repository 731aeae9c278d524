// Stand-in for the BES OTA SDK (not served here), written from BesOTA.kt and BesOtaManager.java.
package com.talvazo.sdk.core;

import android.util.Log;

public class OtaLog {
    private static final String TAG = "BesOta";
    public static boolean isWriteFile = false;

    public static void logI(String msg) {
        Log.i(TAG, msg);
    }

    public static void logE(String msg) {
        Log.e(TAG, msg);
    }
}
