package com.wl.earbuds_one.bluetooth.connect

import android.annotation.SuppressLint
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import cn.wandersnail.bluetooth.BTManager
import cn.wandersnail.bluetooth.Connection
import cn.wandersnail.bluetooth.EventObserver
import com.wl.earbuds_one.utils.Constants

/**
 * Turns the system's Bluetooth events (discovery, bonding, audio links) and the earbuds links of
 * BTManager into ConnectListener calls, on the main thread. One per application.
 */
@SuppressLint("MissingPermission")
class ConnectManager private constructor(private val context: Context) {
    private val listeners = mutableListOf<ConnectListener>()

    /**
     * Supported earbuds found by the running scan.
     */
    private val mDeviceList = mutableListOf<BluetoothDevice>()

    /**
     * The scanned earbud the user is pairing or connecting: the first one of the list to start
     * bonding, to bring up its audio link or its earbuds link.
     */
    private var mTargetDevice: BluetoothDevice? = null
    private var initialized = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
            when (intent.action) {
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED ->
                    forEachListener { it.onDiscoveryFinished(mDeviceList.toMutableList()) }
                BluetoothDevice.ACTION_FOUND -> if (device != null) onFound(device)
                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> if (device != null) onBondStateChanged(
                    device,
                    intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE),
                    intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE)
                )
                BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED,
                BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> if (device != null) onHeadsetStateChanged(
                    device,
                    intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED)
                )
            }
        }
    }

    private val eventObserver = object : EventObserver {
        override fun onConnectionStateChanged(device: BluetoothDevice, state: Int) {
            when (state) {
                Connection.STATE_CONNECTING -> aimAt(device)
                Connection.STATE_CONNECTED -> forEachListener { it.onDeviceConnected(device) }
                Connection.STATE_DISCONNECTED -> forEachListener { it.onDeviceDisconnected(device) }
            }
        }
    }

    /**
     * Starts listening to the system's Bluetooth broadcasts and to BTManager; later calls do nothing.
     */
    fun initialize() {
        if (initialized) return
        initialized = true
        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
            addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        }
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
        BTManager.getInstance().registerObserver(eventObserver)
    }

    fun addConnectListener(listener: ConnectListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeConnectListener(listener: ConnectListener) {
        listeners.remove(listener)
    }

    /**
     * Reports the bonded earbuds of a supported model as the ones to connect at start.
     */
    fun prepareAutoConnect() {
        val devices = BluetoothAdapter.getDefaultAdapter()?.bondedDevices.orEmpty().filter { isSupported(it) }
        forEachListener { it.onAutoConnectable(devices) }
    }

    /**
     * A new discovery: the list and the target start empty.
     */
    fun scanDevice() {
        initialize()
        mDeviceList.clear()
        mTargetDevice = null
        val bm = BTManager.getInstance()
        if (bm.isDiscovering) bm.stopDiscovery()
        if (bm.startDiscovery()) {
            forEachListener { it.onDiscoveryStart() }
        } else {
            forEachListener { it.onDiscoveryFail(0) }
        }
    }

    fun getTargetDevice(): BluetoothDevice? = mTargetDevice

    fun checkIsTargetDevice(device: BluetoothDevice): Boolean = device == mTargetDevice

    private fun onFound(device: BluetoothDevice) {
        if (!isSupported(device) || mDeviceList.contains(device)) return
        forEachListener { it.onDeviceFound(device) }
        mDeviceList.add(device)
        forEachListener { it.onDeviceListUpdate(mDeviceList.toMutableList()) }
    }

    private fun onBondStateChanged(device: BluetoothDevice, bondState: Int, previous: Int) {
        when (bondState) {
            BluetoothDevice.BOND_BONDING -> aimAt(device)
            BluetoothDevice.BOND_BONDED -> {
                aimAt(device)
                forEachListener { it.onDeviceBond(device) }
            }
            BluetoothDevice.BOND_NONE -> {
                if (previous == BluetoothDevice.BOND_BONDING) forEachListener { it.onPairRefused(device) }
            }
        }
    }

    private fun onHeadsetStateChanged(device: BluetoothDevice, state: Int) {
        when (state) {
            BluetoothProfile.STATE_CONNECTED -> {
                aimAt(device)
                forEachListener { it.onHeadsetConnected(device) }
            }
            BluetoothProfile.STATE_DISCONNECTED -> forEachListener { it.onHeadsetDisconnected(device) }
        }
    }

    private fun aimAt(device: BluetoothDevice) {
        if (mTargetDevice == null && mDeviceList.contains(device)) mTargetDevice = device
    }

    private fun isSupported(device: BluetoothDevice) = device.name in SUPPORTED_NAMES

    private fun forEachListener(block: (ConnectListener) -> Unit) {
        listeners.toList().forEach(block)
    }

    companion object {
        private val SUPPORTED_NAMES = setOf(
            Constants.Earbuds_TYPE_X,
            Constants.Earbuds_TYPE_Y,
            Constants.Earbuds_TYPE_E,
            Constants.Earbuds_TYPE_S2,
            Constants.Earbuds_TYPE_T20,
        )

        private var instance: ConnectManager? = null

        fun getInstance(context: Context): ConnectManager = synchronized(this) {
            instance?.takeIf { it.context == context.applicationContext }
                ?: ConnectManager(context.applicationContext).also { instance = it }
        }
    }
}
