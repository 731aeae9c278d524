// Stand-in for the BES OTA SDK (not served here), written from BesOTA.kt and BesOtaManager.java.
package com.talvazo.bessdk.service.base;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.talvazo.sdk.device.HmDevice;
import com.wl.earbuds_one.bluetooth.ota.OtaConstants;

import java.nio.ByteBuffer;
import java.util.zip.CRC32;

import per.zhou.bluespp.BluetoothSpp;

/**
 * The link of a service: made to the config's device on the config's service UUID when the
 * service is created (666 reported once connected). A transfer sends the bytes to the stand-in
 * earbuds with the OTA commands of the app's OtaConstants, one acknowledged packet at a time:
 * config, data packets, then image apply (firmware) or one verify of the whole (resources).
 */
public abstract class BesBaseService {
    public static final int MSG_CONNECTED = 666;
    public static final int ERROR_CONNECT = 0x101;
    public static final int ERROR_DISCONNECTED = 0x102;
    public static final int ERROR_READ_FILE = 0x103;
    private static final int PACKET_SIZE = 256;

    protected final BesServiceConfig config;
    protected final BesServiceListener listener;
    protected final Context context;
    protected final HmDevice device;
    private boolean connected;
    private boolean running;
    private boolean apply;
    private byte[] data = new byte[0];
    private int acked;
    private Runnable pending;

    protected BesBaseService(BesServiceConfig config, BesServiceListener listener, Context context) {
        this.config = config;
        this.listener = listener;
        this.context = context;
        this.device = config.getDevice();
        String address = device.getDeviceMAC() != null ? device.getDeviceMAC() : device.getBleAddress();
        BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        BluetoothSpp.getInstance().connect(remote, config.getServiceUUID(), new BluetoothSpp.Listener() {
            @Override
            public void onConnected() {
                connected = true;
                listener.onTotaConnectState(true, device);
                listener.onStateChangedMessage(MSG_CONNECTED, "connected", device);
                if (pending != null) {
                    Runnable r = pending;
                    pending = null;
                    r.run();
                }
            }

            @Override
            public void onConnectFailed() {
                listener.onErrorMessage(ERROR_CONNECT, device);
            }

            @Override
            public void onDisconnected() {
                connected = false;
                listener.onTotaConnectState(false, device);
                if (running) fail(ERROR_DISCONNECTED);
            }

            @Override
            public void onReceive(byte[] reply) {
                onReply(reply);
            }

            @Override
            public void onSend(byte[] sent) {
            }
        });
    }

    /**
     * Sends the bytes once the link is up.
     */
    protected void transfer(byte[] bytes, boolean applyImage) {
        if (!connected) {
            pending = () -> transfer(bytes, applyImage);
            return;
        }
        data = bytes;
        apply = applyImage;
        acked = 0;
        running = true;
        BluetoothSpp.getInstance().send(ByteBuffer.allocate(9).put((byte) OtaConstants.Companion.getCOMMAND_CONFIG())
                .putInt(data.length).putInt(crc(0, data.length)).array());
    }

    protected void stop() {
        running = false;
        pending = null;
    }

    protected boolean isRunning() {
        return running;
    }

    public void disconnected() {
        stop();
        BluetoothSpp.getInstance().disConnect();
    }

    protected abstract void onTransferProgress(float progress);

    protected abstract void onTransferDone();

    protected abstract void onTransferFail(int code);

    private void onReply(byte[] reply) {
        if (!running || reply.length < 2) return;
        int code = reply[0] & 0xFF;
        int status = reply[1] & 0xFF;
        if (status != 0) {
            fail(status);
        } else if (code == OtaConstants.Companion.getRESPONSE_CONFIG()) {
            sendPacket();
        } else if (code == OtaConstants.Companion.getRESPONSE_DATA_PACKET()) {
            acked = ByteBuffer.wrap(reply, 2, 4).getInt();
            onTransferProgress(acked * 100f / data.length);
            if (acked < data.length) {
                sendPacket();
            } else if (apply) {
                BluetoothSpp.getInstance().send(new byte[]{(byte) OtaConstants.Companion.getCOMMAND_IMAGE_APPLY()});
            } else {
                BluetoothSpp.getInstance().send(ByteBuffer.allocate(13).put((byte) OtaConstants.Companion.getCOMMAND_SEGMENT_VERIFY())
                        .putInt(0).putInt(data.length).putInt(crc(0, data.length)).array());
            }
        } else if (code == OtaConstants.Companion.getRESPONSE_IMAGE_APPLY() || code == OtaConstants.Companion.getRESPONSE_SEGMENT_VERIFY()) {
            running = false;
            onTransferDone();
        }
    }

    private void sendPacket() {
        int length = Math.min(PACKET_SIZE, data.length - acked);
        BluetoothSpp.getInstance().send(ByteBuffer.allocate(5 + length).put((byte) OtaConstants.Companion.getCOMMAND_DATA_PACKET())
                .putInt(acked).put(data, acked, length).array());
    }

    protected void fail(int code) {
        running = false;
        onTransferFail(code);
    }

    private int crc(int start, int length) {
        CRC32 crc32 = new CRC32();
        crc32.update(data, start, length);
        return (int) crc32.getValue();
    }
}
