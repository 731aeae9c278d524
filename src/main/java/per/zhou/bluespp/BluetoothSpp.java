package per.zhou.bluespp;

import android.bluetooth.BluetoothDevice;

import com.wl.earbuds_one.bluetooth.analyser.StreamAnalyser;
import com.wl.earbuds_one.bluetooth.analyser.StreamAnalyserImpl;
import com.wl.earbuds_one.bluetooth.analyser.StreamAnalyserListener;
import com.wl.earbuds_one.bluetooth.core.FrameType;
import com.wl.earbuds_one.bluetooth.task.TaskManager;
import com.wl.earbuds_one.bluetooth.task.TaskManagerWrapper;
import com.wl.earbuds_one.bluetooth.utils.FrameUtilsKt;

import java.util.UUID;

import cn.wandersnail.bluetooth.BTManager;
import cn.wandersnail.bluetooth.ConnectCallback;
import cn.wandersnail.bluetooth.Connection;
import cn.wandersnail.bluetooth.EventObserver;

/**
 * SPP link for upgrade data. It rides on the RFCOMM connection BTManager keeps for the device
 * (opened on the given UUID when it is not up yet): data goes out as OTA frames, and the bodies of
 * the OTA frames read from the device come back through Listener.onReceive. One link at a time.
 */
public class BluetoothSpp {

    public interface Listener {
        void onConnected();

        void onConnectFailed();

        /**
         * The device dropped the link (not called for disConnect).
         */
        void onDisconnected();

        void onReceive(byte[] data);

        /**
         * The data has been written to the link.
         */
        void onSend(byte[] data);
    }

    /**
     * This is an eager singleton, and all the fields below belong to the one link it holds.
     */
    private static final BluetoothSpp instance = new BluetoothSpp();

    private BluetoothDevice device;
    private UUID uuid;
    private Listener listener;
    private Connection connection;
    private StreamAnalyser analyser;
    private TaskManager taskManager;

    public static BluetoothSpp getInstance() {
        return instance;
    }

    private final EventObserver observer = new EventObserver() {
        @Override
        public void onConnectionStateChanged(BluetoothDevice d, int state) {
            // Only a drop or release of the current device ends the link. The observer is
            // unregistered before onDisconnected runs.
            if (d.equals(device) && (state == Connection.STATE_DISCONNECTED || state == Connection.STATE_RELEASED)) {
                Listener l = listener;
                disConnect();
                if (l != null) l.onDisconnected();
            }
        }

        @Override
        public void onRead(BluetoothDevice d, byte[] value) {
            StreamAnalyser a = analyser;
            // The analyser is read once, so a disConnect between the check and the call cannot
            // null it. Reads from other devices are dropped.
            if (d.equals(device) && a != null) a.analyse(taskManager, value);
        }
    };

    public synchronized void connect(BluetoothDevice device, UUID uuid, Listener listener) {
        // Any earlier link is dropped first, so one observer registration and one analyser exist
        // at a time.
        disConnect();
        this.device = device;
        this.uuid = uuid;
        this.listener = listener;
        reConnect();
    }

    /**
     * Opens the link again to the last device, UUID and listener given to connect.
     */
    public synchronized void reConnect() {
        // This does nothing before a connect, or while a link is already open.
        if (device == null || listener == null || connection != null) return;
        final Listener l = listener;
        connection = BTManager.getInstance().createConnection(device);
        taskManager = new TaskManagerWrapper();
        analyser = new StreamAnalyserImpl(new StreamAnalyserListener() {
            @Override
            public void onDataFound(FrameType frameType, byte[] data) {
            }

            @Override
            public void onOtaResponse(byte[] data) {
                l.onReceive(data);
            }
        });
        BTManager.getInstance().registerObserver(observer);
        // When BTManager's connection is already up, onConnected fires at once and connect is not
        // called.
        if (connection.isConnected()) {
            l.onConnected();
        } else {
            connection.connect(uuid, new ConnectCallback() {
                @Override
                public void onSuccess() {
                    l.onConnected();
                }

                @Override
                public void onFail(String errMsg, Throwable e) {
                    // The failed connection is cleared before the listener hears of it, so a
                    // reConnect from onConnectFailed opens a new one.
                    disConnect();
                    l.onConnectFailed();
                }
            });
        }
    }

    public synchronized void send(final byte[] data) {
        // Copies are taken under the lock, because the write callback may run after the link has
        // changed.
        final Connection c = connection;
        final Listener l = listener;
        if (c == null) return;
        // The data goes out wrapped in an OTA frame. onSend gets the unwrapped bytes, and only
        // after a successful write.
        c.write("spp", FrameUtilsKt.formatFrame(FrameType.OTA, data), (tag, value, result) -> {
            if (result && l != null) l.onSend(data);
        });
    }

    /**
     * Stops using the link; the device's connection itself stays up for the app.
     */
    public synchronized void disConnect() {
        // device, uuid and listener are kept, so reConnect can reopen the same link.
        BTManager.getInstance().unregisterObserver(observer);
        connection = null;
        analyser = null;
    }
}
