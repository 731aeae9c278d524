// Stand-in for the BES OTA SDK (not served here), written from BesOTA.kt and BesOtaManager.java.
package com.talvazo.bessdk.utils;

import android.util.Log;

public class LogUtils {
    public static void writeLog(String tag, String msg) {
        Log.i(tag, msg);
    }
}
