// Stand-in for the classic-Bluetooth library's connection (not served here), written from the app's calls.
package cn.wandersnail.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An RFCOMM client socket on Android's own API: connect on its own thread, a read loop that hands
 * every chunk to the observers, and one writer thread that sends the queued writes in order.
 */
class ConnectionImpl implements Connection {
    private final BTManager manager;
    private final BluetoothDevice device;
    private volatile int state = STATE_DISCONNECTED;
    private BluetoothSocket socket;
    private Thread readThread;
    private ExecutorService writer;

    ConnectionImpl(BTManager manager, BluetoothDevice device) {
        this.manager = manager;
        this.device = device;
    }

    @Override
    public boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    @Override
    public synchronized void connect(UUID uuid, ConnectCallback callback) {
        if (state != STATE_DISCONNECTED) return;
        setState(STATE_CONNECTING);
        new Thread(() -> {
            try {
                BluetoothSocket s = device.createRfcommSocketToServiceRecord(uuid);
                s.connect();
                synchronized (this) {
                    // disconnect() or release() came while connecting
                    if (state != STATE_CONNECTING) {
                        s.close();
                        return;
                    }
                    socket = s;
                    writer = Executors.newSingleThreadExecutor(r -> {
                        Thread t = new Thread(r, "spp-write-" + device.getAddress());
                        t.setDaemon(true);
                        return t;
                    });
                    readThread = new Thread(() -> readLoop(s), "spp-read-" + device.getAddress());
                    readThread.setDaemon(true);
                    readThread.start();
                    setState(STATE_CONNECTED);
                }
                if (callback != null) manager.post(callback::onSuccess);
            } catch (IOException | SecurityException e) {
                synchronized (this) {
                    if (state == STATE_CONNECTING) setState(STATE_DISCONNECTED);
                }
                if (callback != null) manager.post(() -> callback.onFail(String.valueOf(e.getMessage()), e));
            }
        }, "spp-connect-" + device.getAddress()).start();
    }

    private void readLoop(BluetoothSocket s) {
        byte[] buffer = new byte[1024];
        try {
            InputStream in = s.getInputStream();
            int n;
            while ((n = in.read(buffer)) > 0) {
                byte[] value = Arrays.copyOf(buffer, n);
                manager.post(() -> manager.dispatchRead(device, value));
            }
        } catch (IOException ignored) {
        }
        // The link dropped by itself (not by disconnect/release, which clear socket first)
        synchronized (this) {
            if (socket == s) closeSocket(STATE_DISCONNECTED);
        }
    }

    @Override
    public synchronized void write(String tag, byte[] value, WriteCallback callback) {
        BluetoothSocket s = socket;
        if (state != STATE_CONNECTED || s == null) {
            manager.post(() -> reportWrite(tag, value, false, callback));
            return;
        }
        writer.execute(() -> {
            boolean result;
            try {
                s.getOutputStream().write(value);
                s.getOutputStream().flush();
                result = true;
            } catch (IOException e) {
                result = false;
            }
            boolean r = result;
            manager.post(() -> reportWrite(tag, value, r, callback));
        });
    }

    private void reportWrite(String tag, byte[] value, boolean result, WriteCallback callback) {
        manager.dispatchWrite(device, tag, value, result);
        if (callback != null) callback.onWrite(tag, value, result);
    }

    @Override
    public synchronized void disconnect() {
        if (state == STATE_CONNECTED) {
            closeSocket(STATE_DISCONNECTED);
        } else if (state == STATE_CONNECTING) {
            setState(STATE_DISCONNECTED);
        }
    }

    synchronized void release() {
        if (state == STATE_RELEASED) return;
        disconnect();
        setState(STATE_RELEASED);
    }

    private void closeSocket(int newState) {
        BluetoothSocket s = socket;
        socket = null;
        writer.shutdown();
        if (readThread != Thread.currentThread()) readThread.interrupt();
        try {
            s.close();
        } catch (IOException ignored) {
        }
        setState(newState);
    }

    private void setState(int newState) {
        state = newState;
        manager.post(() -> manager.dispatchState(device, newState));
    }
}
