// Stand-in for the BES OTA SDK (not served here), written from BesOTA.kt and BesOtaManager.java.
package com.talvazo.bessdk.service.customerdial;

import android.content.Context;

import com.talvazo.bessdk.service.base.BesBaseService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;

/**
 * Resource (dial) transfer: each file goes to the device and is verified; progress is reported as
 * state 774 with the percent as text, the end of a file as 772, an error by onErrorMessage.
 */
public class CustomerDialService extends BesBaseService {
    public static final int MSG_DONE = 772;
    public static final int MSG_PROGRESS = 774;

    public CustomerDialService(BesServiceConfig config, BesServiceListener listener, Context context) {
        super(config, listener, context);
    }

    public void startTransfer(Object target, byte[] data, int type, int index, Object param) {
        transfer(data, false);
    }

    @Override
    protected void onTransferProgress(float progress) {
        listener.onStateChangedMessage(MSG_PROGRESS, String.valueOf(progress), device);
    }

    @Override
    protected void onTransferDone() {
        listener.onStateChangedMessage(MSG_DONE, "", device);
    }

    @Override
    protected void onTransferFail(int code) {
        listener.onErrorMessage(code, device);
    }
}
