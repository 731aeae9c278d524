// Stand-in for the classic-Bluetooth library's EventObserver (not served here), written from the app's calls.
package cn.wandersnail.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * Registered with BTManager; sees the events of every connection, always on the main thread.
 */
public interface EventObserver {
    default void onConnectionStateChanged(BluetoothDevice device, int state) {
    }

    /**
     * Raw bytes as the socket delivered them: a read may hold part of a frame or several frames.
     */
    default void onRead(BluetoothDevice device, byte[] value) {
    }

    default void onWrite(BluetoothDevice device, String tag, byte[] value, boolean result) {
    }
}
