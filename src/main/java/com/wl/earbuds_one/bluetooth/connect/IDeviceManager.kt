package com.wl.earbuds_one.bluetooth.connect

interface IDeviceManager {
    fun connect()

    fun disconnect()
}
