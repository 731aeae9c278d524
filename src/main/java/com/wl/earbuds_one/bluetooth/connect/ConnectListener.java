package com.wl.earbuds_one.bluetooth.connect;

import android.bluetooth.BluetoothDevice;

import java.util.List;

/**
 * Events of ConnectManager, on the main thread. Every method has an empty body, so a listener
 * overrides only what it needs.
 */
public interface ConnectListener {
    /**
     * The supported earbuds found by the running scan so far.
     */
    default void onDeviceListUpdate(List<BluetoothDevice> devices) {
    }

    /**
     * A supported earbud the scan had not found before.
     */
    default void onDeviceFound(BluetoothDevice device) {
    }

    /**
     * The earbuds link (SPP) is up.
     */
    default void onDeviceConnected(BluetoothDevice device) {
    }

    default void onDeviceBond(BluetoothDevice device) {
    }

    /**
     * The audio link (A2DP or headset profile) is up.
     */
    default void onHeadsetConnected(BluetoothDevice device) {
    }

    default void onDiscoveryFinished(List<BluetoothDevice> devices) {
    }

    default void onDiscoveryStart() {
    }

    /**
     * The bonded supported earbuds, found by prepareAutoConnect.
     */
    default void onAutoConnectable(List<BluetoothDevice> devices) {
    }

    default void onHeadsetDisconnected(BluetoothDevice device) {
    }

    default void onDeviceDisconnected(BluetoothDevice device) {
    }

    default void onConnectFail(String reason, int code) {
    }

    default void onDiscoveryFail(int code) {
    }

    /**
     * Pairing ended without a bond.
     */
    default void onPairRefused(BluetoothDevice device) {
    }
}
