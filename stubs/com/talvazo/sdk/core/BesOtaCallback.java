// Stand-in for the BES OTA SDK (not served here), written from BesOTA.kt and BesOtaManager.java.
package com.talvazo.sdk.core;

public interface BesOtaCallback {
    void initialize();

    void onProgress(float progress);

    void onSuccess();

    void onFailure(int code, Throwable throwable);
}
