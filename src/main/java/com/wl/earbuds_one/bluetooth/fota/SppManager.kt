package com.wl.earbuds_one.bluetooth.fota

import android.bluetooth.BluetoothDevice
import com.bluetrum.fota.abota.ABOta
import com.wl.earbuds_one.bluetooth.ota.wuqi.communication.BluetoothMode
import per.zhou.bluespp.BluetoothSpp

/**
 * 到设备的SPP链路，同时是ABOta的发送回调
 */
class SppManager(private val device: BluetoothDevice) : BluetoothManager(), ABOta.SendCallback {
    private var listener: BluetoothEventListener? = null

    override fun setEventListener(listener: BluetoothEventListener) {
        this.listener = listener
    }

    override fun open() {
        BluetoothSpp.getInstance().connect(device, BluetoothMode.SPP_UUID, object : BluetoothSpp.Listener {
            override fun onConnected() {
                listener?.onBluetoothReady()
            }

            override fun onConnectFailed() {
                listener?.onBluetoothDisConnect()
            }

            override fun onDisconnected() {
                listener?.onBluetoothDisConnect()
            }

            override fun onReceive(data: ByteArray) {
                listener?.onReceive(data)
            }

            override fun onSend(data: ByteArray) {
                listener?.onSend(data)
            }
        })
    }

    override fun close() {
        BluetoothSpp.getInstance().disConnect()
    }

    override fun sendData(data: ByteArray) {
        BluetoothSpp.getInstance().send(data)
    }
}
