/*
 * Carries the transport over the BluetoothSpp library. connect registers a listener that forwards
 * connection events to the three callbacks and received bytes to dataListener, and write hands
 * bytes to BluetoothSpp.getInstance().send.
 */
package com.wl.earbuds_one.bluetooth.ota.wuqi.communication.spp

import android.bluetooth.BluetoothDevice
import com.wl.earbuds_one.bluetooth.ota.wuqi.communication.BluetoothMode
import per.zhou.bluespp.BluetoothSpp

/**
 * 经BluetoothSpp的SPP通信
 */
class BluetoothModeSpp : BluetoothMode() {
    private var dataListener: ((ByteArray) -> Unit)? = null

    override fun connect(
        device: BluetoothDevice,
        connected: () -> Unit,
        disconnected: () -> Unit,
        failed: () -> Unit
    ) {
        // The uuid set through setUUID is read here, at connect time.
        BluetoothSpp.getInstance().connect(device, uuid, object : BluetoothSpp.Listener {
            override fun onConnected() = connected()

            override fun onConnectFailed() = failed()

            override fun onDisconnected() = disconnected()

            override fun onReceive(data: ByteArray) {
                // dataListener is looked up on every receive, so a listener set after connect
                // still gets later data; with none set, the bytes are dropped.
                dataListener?.invoke(data)
            }

            // onSend is left empty, so nothing reacts to sent data.
            override fun onSend(data: ByteArray) {
            }
        })
    }

    override fun write(data: ByteArray) {
        BluetoothSpp.getInstance().send(data)
    }

    override fun setDataListener(listener: (ByteArray) -> Unit) {
        dataListener = listener
    }
}
