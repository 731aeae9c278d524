// Stand-in for the classic-Bluetooth library's Connection (not served here), written from the app's calls.
package cn.wandersnail.bluetooth;

import java.util.UUID;

/**
 * One RFCOMM link to one device, made by BTManager.createConnection.
 */
public interface Connection {
    int STATE_DISCONNECTED = 0;
    int STATE_CONNECTING = 1;
    int STATE_CONNECTED = 2;
    int STATE_RELEASED = 3;

    boolean isConnected();

    /**
     * Opens an RFCOMM socket to the service record with this UUID, off the main thread. Does
     * nothing while connecting or connected.
     */
    void connect(UUID uuid, ConnectCallback callback);

    /**
     * Queues the bytes; they are written in order and each write is reported to the observers
     * (and to the callback, when one is given) by onWrite.
     */
    void write(String tag, byte[] value, WriteCallback callback);

    /**
     * Closes the socket; the observers get STATE_DISCONNECTED. connect may be called again.
     */
    void disconnect();

    interface WriteCallback {
        void onWrite(String tag, byte[] value, boolean result);
    }
}
