// Stand-in for the classic-Bluetooth library's BTManager (not served here), written from the app's calls.
package cn.wandersnail.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps one connection per device address and the global list of observers. Every observer call
 * is made on the main thread.
 */
public class BTManager {
    private static volatile BTManager instance;
    private final List<EventObserver> observers = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectionImpl> connections = new ConcurrentHashMap<>();

    public static BTManager getInstance() {
        if (instance == null) {
            synchronized (BTManager.class) {
                if (instance == null) instance = new BTManager();
            }
        }
        return instance;
    }

    public void registerObserver(EventObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void unregisterObserver(EventObserver observer) {
        observers.remove(observer);
    }

    /**
     * The connection kept for this device, made now when there is none.
     */
    public Connection createConnection(BluetoothDevice device) {
        return connections.computeIfAbsent(device.getAddress(), a -> new ConnectionImpl(this, device));
    }

    public Connection getConnection(String address) {
        return address == null ? null : connections.get(address);
    }

    public void disconnectConnection(String address) {
        Connection connection = getConnection(address);
        if (connection != null) connection.disconnect();
    }

    /**
     * Disconnects every connection and reports STATE_RELEASED for each.
     */
    public void releaseAllConnections() {
        for (ConnectionImpl connection : connections.values()) {
            connection.release();
        }
        connections.clear();
    }

    public boolean isBluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean isDiscovering() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isDiscovering();
    }

    public void stopDiscovery() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) adapter.cancelDiscovery();
    }

    public boolean startDiscovery() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.startDiscovery();
    }

    public boolean createBond(BluetoothDevice device) {
        return device.createBond();
    }

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    void dispatchState(BluetoothDevice device, int state) {
        for (EventObserver observer : observers) observer.onConnectionStateChanged(device, state);
    }

    void dispatchRead(BluetoothDevice device, byte[] value) {
        for (EventObserver observer : observers) observer.onRead(device, value);
    }

    void dispatchWrite(BluetoothDevice device, String tag, byte[] value, boolean result) {
        for (EventObserver observer : observers) observer.onWrite(device, tag, value, result);
    }
}
