// Stand-in for a pair of earbuds (a device, not rebuilt), for Robolectric tests and the start command.
package com.wl.standin

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothSocket
import android.content.Intent
import com.wl.earbuds_one.bluetooth.connect.DeviceManager
import com.wl.earbuds_one.bluetooth.core.FrameType
import com.wl.earbuds_one.bluetooth.utils.formatFrame
import com.wl.earbuds_one.data.model.eumn.GestureT7
import com.wl.earbuds_one.utils.Constants
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Earbuds on the Robolectric Bluetooth shadows. `pair()` makes them a bonded device named [name]
 * on the (shadow) adapter; the socket the app opens to them is Robolectric's one RFCOMM socket,
 * which this device takes too: it reads the app's frames from the socket's output sink and writes
 * its own into the socket's input feeder, on a thread of its own that `close()` stops.
 *
 * Frames are `[type][length: 2 bytes, big-endian][body]` (FrameType). A COMMAND is answered by a
 * RESPONSE `[cmd][length: 2 bytes][status][payload][0]` carrying the new state; the config (0x01)
 * payload is laid out for the model name (X, T20, or the S2 layout for every other name). The
 * state changes only through the commands received and the push methods. OTA frames go to
 * OtaPeer, whose reply (when not null) goes back as an OTA frame.
 */
class EarbudsStandIn(
    private val application: Application,
    val name: String = Constants.Earbuds_TYPE_S2,
    val address: String = "00:11:22:AA:BB:CC",
) {
    val device: BluetoothDevice = ShadowBluetoothDevice.newInstance(address)

    // The state, as the protocol's bytes
    var leftOn = true
    var rightOn = true
    var leftBattery = 80
    var rightBattery = 70
    var boxBattery = 50
    var leftCharging = false
    var rightCharging = false
    var boxCharging = false
    var balanceOn = 0
    var balanceLevel = 0
    var restrictOn = 0
    var restrictType = 0
    var wearTimeout = 0
    var adjustOn = 0
    var adjustLevel = 0
    var standby = 0
    var voice = 0
    var voiceVolume = 0
    var spaceOn = 0
    var spaceType = 0
    /** Digits and dots, e.g. "1.0.10": ASCII on X and S2, one digit value per byte on T20. */
    var version = "1.0.10"
    var eq = 0
    val eqPoints = IntArray(7) { 60 }
    /** (press type, side) to gesture, for every model but E and Y. */
    val gestures = mutableMapOf<Pair<Int, Int>, Int>()
    /** (side, function) to on, for E and Y. */
    val gesturesT7 = mutableMapOf<Pair<Int, Int>, Int>()
    var leftFind = 0
    var rightFind = 0
    var mic = 0
    var phoneCall = 0
    var color = 49
    var hiRes = 0
    var gameMode = 0
    var sidetone = 0

    /** Every command received, as (command id, payload), in order. */
    val received: MutableList<Pair<Int, ByteArray>> = java.util.Collections.synchronizedList(mutableListOf())

    private val outgoing = ConcurrentLinkedQueue<ByteArray>()
    @Volatile
    private var running = false
    private var thread: Thread? = null

    private val isT7 get() = name == Constants.Earbuds_TYPE_E || name == Constants.Earbuds_TYPE_Y
    private val isT20 get() = name == Constants.Earbuds_TYPE_T20

    /**
     * Grants the app the Bluetooth permissions, turns the adapter on, bonds this device and starts
     * listening on the socket.
     */
    fun pair(): EarbudsStandIn {
        shadowOf(application).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
        )
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        shadowOf(device).setName(name)
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setBondedDevices(adapter.bondedDevices.orEmpty() + device)
        running = true
        thread = Thread(::run, "earbuds-stand-in-$address").apply { isDaemon = true; start() }
        return this
    }

    fun close() {
        running = false
        thread?.join(2000)
    }

    /**
     * Answers a running discovery with ACTION_FOUND for this device.
     */
    fun advertise() {
        if (BluetoothAdapter.getDefaultAdapter().isDiscovering) {
            application.sendBroadcast(
                Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
            )
        }
    }

    /**
     * Brings up the audio (A2DP) link to the phone.
     */
    fun connectHeadset() {
        application.sendBroadcast(
            Intent(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, BluetoothProfile.STATE_DISCONNECTED)
                .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED)
        )
    }

    fun pushBattery(
        left: Int, right: Int, box: Int,
        leftCharging: Boolean = false, rightCharging: Boolean = false, boxCharging: Boolean = false,
    ) {
        leftBattery = left
        rightBattery = right
        boxBattery = box
        this.leftCharging = leftCharging
        this.rightCharging = rightCharging
        this.boxCharging = boxCharging
        sendNotify(0x0C, byteArrayOf(battery(left, leftCharging), battery(right, rightCharging), battery(box, boxCharging)))
    }

    fun pushTws(leftOn: Boolean, rightOn: Boolean) {
        this.leftOn = leftOn
        this.rightOn = rightOn
        sendNotify(0x0B, tws())
    }

    fun pushHiRes(on: Boolean) {
        hiRes = if (on) 1 else 0
        sendNotify(0x0F, byteArrayOf(hiRes.toByte()))
    }

    fun pushGameMode(on: Boolean) {
        gameMode = if (on) 1 else 0
        sendNotify(0x10, byteArrayOf(gameMode.toByte()))
    }

    /**
     * A gesture changed on the earbuds: `[press type, side, gesture]`, or the whole function table
     * on E and Y (where `gesture` is the switch, 1 on).
     */
    fun pushGesture(pressTypeOrFunction: Int, side: Int, gesture: Int) {
        if (isT7) {
            gesturesT7[side to pressTypeOrFunction] = gesture
            sendNotify(0x05, t7Table())
        } else {
            gestures[pressTypeOrFunction to side] = gesture
            sendNotify(0x05, byteArrayOf(pressTypeOrFunction.toByte(), side.toByte(), gesture.toByte()))
        }
    }

    fun sendNotify(cmd: Int, payload: ByteArray) {
        send(FrameType.NOTIFY, byteArrayOf(cmd.toByte(), (payload.size shr 8).toByte(), payload.size.toByte()) + payload)
    }

    fun send(frameType: FrameType, body: ByteArray) {
        sendRaw(formatFrame(frameType, body))
    }

    /**
     * Bytes as they are, for instance part of a frame or several frames at once.
     */
    fun sendRaw(bytes: ByteArray) {
        outgoing.add(bytes)
    }

    private fun run() {
        var socket = takeSocket()
        var wasConnected = false
        val pending = ByteArrayOutputStream()
        while (running) {
            if (socket.isConnected) {
                wasConnected = true
            } else if (wasConnected) {
                // The app closed its socket: the next connect gets a fresh one
                ShadowBluetoothDevice.reset()
                socket = takeSocket()
                wasConnected = false
                pending.reset()
                outgoing.clear()
                continue
            }
            val sink = shadowOf(socket).outputStreamSink
            val available = sink.available()
            if (available > 0) {
                val bytes = ByteArray(available)
                val n = sink.read(bytes)
                pending.write(bytes, 0, n)
                val rest = readFrames(pending.toByteArray())
                pending.reset()
                pending.write(rest)
            }
            while (socket.isConnected && outgoing.isNotEmpty()) {
                try {
                    shadowOf(socket).inputStreamFeeder.apply { write(outgoing.poll()!!); flush() }
                } catch (e: java.io.IOException) {
                    // the app no longer reads this socket
                }
            }
            if (available == 0) Thread.sleep(10)
        }
    }

    private fun takeSocket(): BluetoothSocket = device.createRfcommSocketToServiceRecord(DeviceManager.SERVICE_UUID)

    /**
     * Handles every whole frame and returns the bytes of a frame not complete yet.
     */
    private fun readFrames(data: ByteArray): ByteArray {
        var start = 0
        while (data.size - start >= 3) {
            val length = ((data[start + 1].toInt() and 0xFF) shl 8) or (data[start + 2].toInt() and 0xFF)
            if (data.size - start < 3 + length) break
            val type = data[start].toInt() and 0xFF
            val body = data.copyOfRange(start + 3, start + 3 + length)
            start += 3 + length
            when (type) {
                FrameType.COMMAND.value -> onCommand(body[0].toInt() and 0xFF, body.copyOfRange(3, body.size))
                FrameType.OTA.value -> OtaPeer.onOtaFrame(this, body)?.let { send(FrameType.OTA, it) }
            }
        }
        return data.copyOfRange(start, data.size)
    }

    private fun onCommand(cmd: Int, payload: ByteArray) {
        received.add(cmd to payload)
        fun at(i: Int) = payload[i].toInt() and 0xFF
        val reply: ByteArray? = when (cmd) {
            0x01 -> config()
            0x02 -> {
                eq = at(0)
                for (i in 0 until 7) eqPoints[i] = at(2 + i)
                payload
            }
            0x03 -> { spaceOn = at(0); spaceType = at(1); payload }
            0x04 -> { balanceOn = at(0); balanceLevel = at(1); payload }
            0x05 -> if (isT7) {
                if (payload.size >= 3) gesturesT7[at(0) to at(1)] = at(2)
                t7Table()
            } else {
                gestures[at(0) to at(1)] = at(2)
                payload
            }
            0x06 -> { restrictOn = at(0); restrictType = at(1); payload }
            0x07 -> { wearTimeout = at(0); payload }
            0x08 -> { adjustOn = at(0); adjustLevel = at(1); payload }
            0x09 -> { standby = at(0); payload }
            0x0A -> {
                if (at(0) == 0) leftFind = at(1) else rightFind = at(1)
                payload
            }
            0x0D -> { voice = at(0); voiceVolume = at(1); payload }
            // One id for both: T20 has the sidetone, the others hi-res
            0x0F -> { if (isT20) sidetone = at(0) else hiRes = at(0); payload }
            0x10 -> { gameMode = at(0); payload }
            else -> null
        }
        val status = if (reply == null) 1 else 0
        val data = reply ?: ByteArray(0)
        val rest = data.size + 2
        send(
            FrameType.RESPONSE,
            byteArrayOf(cmd.toByte(), (rest shr 8).toByte(), rest.toByte(), status.toByte()) + data + 0.toByte()
        )
    }

    private fun battery(level: Int, charging: Boolean) = (level or if (charging) 0x80 else 0).toByte()

    private fun tws() = byteArrayOf(
        (if (leftOn) 0 else 1).toByte(),
        (if (leftOn && rightOn) 1 else 0).toByte()
    )

    /**
     * Every function of every side: `[side, function, on]` for each.
     */
    private fun t7Table(): ByteArray {
        val out = ByteArrayOutputStream()
        for (side in 0..1) {
            for (function in GestureT7.values()) {
                out.write(byteArrayOf(side.toByte(), function.value.toByte(), (gesturesT7[side to function.value] ?: 0).toByte()))
            }
        }
        return out.toByteArray()
    }

    private fun versionBytes(size: Int): ByteArray {
        val bytes = ByteArray(size)
        version.take(size).forEachIndexed { i, c ->
            bytes[i] = if (isT20 && c != '.') (c - '0').toByte() else c.code.toByte()
        }
        return bytes
    }

    /**
     * A gesture entry `[press type, side, gesture]`.
     */
    private fun gesture(pressType: Int, side: Int) =
        byteArrayOf(pressType.toByte(), side.toByte(), (gestures[pressType to side] ?: 0).toByte())

    /**
     * The config payload: the same first 17 bytes on every model, then the model's layout.
     */
    private fun config(): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(tws())
        out.write(byteArrayOf(balanceOn.toByte(), balanceLevel.toByte()))
        // Right before left here
        out.write(byteArrayOf(battery(rightBattery, rightCharging), battery(leftBattery, leftCharging), battery(boxBattery, boxCharging)))
        out.write(byteArrayOf(restrictOn.toByte(), restrictType.toByte(), wearTimeout.toByte(), adjustOn.toByte(), adjustLevel.toByte()))
        out.write(byteArrayOf(standby.toByte(), voice.toByte(), voiceVolume.toByte(), spaceOn.toByte(), spaceType.toByte()))
        val versionSize = if (name == Constants.Earbuds_TYPE_X || isT20) 6 else 7
        out.write(versionBytes(versionSize))
        out.write(versionBytes(versionSize))
        out.write(byteArrayOf(eq.toByte(), eq.toByte()))
        out.write(ByteArray(7) { eqPoints[it].toByte() })
        val find = ((leftFind shl 4) or rightFind).toByte()
        if (isT20) {
            // Long left, triple right, triple left, long right, four left, four right
            for ((press, side) in listOf(3 to 0, 2 to 1, 2 to 0, 3 to 1, 4 to 0, 4 to 1)) out.write(gesture(press, side))
            out.write(byteArrayOf(find, mic.toByte(), phoneCall.toByte(), color.toByte(), 0, sidetone.toByte()))
        } else {
            // Long left, long right
            out.write(gesture(3, 0))
            out.write(gesture(3, 1))
            out.write(byteArrayOf(find, color.toByte(), 0, hiRes.toByte(), gameMode.toByte()))
        }
        return out.toByteArray()
    }
}
