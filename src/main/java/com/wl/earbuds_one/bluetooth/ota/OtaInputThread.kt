package com.wl.earbuds_one.bluetooth.ota

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.security.InvalidParameterException

// 单开线程去读文件
class OtaInputThread(filePath: String, bufferSize: Int) : Thread() {
    val TAG = "OtaInputThread"
    private var bufferSize: Int
    private var mBuffer: ByteArray
    private var mFileInputStream: FileInputStream? = null
    private var mListener: OnDataListener? = null
    private var mOffset: Long = 0

    /**
     * Data served in a single call.
     */
    private var mBlockSize = 0

    /**
     * Length of the last read.
     */
    private var lastReadLength = 0
    /**
     * Message codes for mHandler; the values only need to differ from one another.
     */
    val ON_DATA_READ = 1
    val ON_DATA_SKIP = 2
    val ON_READ_FINISH = 10

    private val lock = Object()

    // 在主线程分发读取结果
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == ON_DATA_READ) {
                val readlen = msg.obj as Int

                // 核心是 回调数据---
                if (mListener != null) {
                    // A copy is passed because the worker may overwrite mBuffer with the next read
                    // before this message is handled.
                    mListener!!.onDataAvailble(mBuffer.clone(), readlen)
                }
            } else if (msg.what == ON_DATA_SKIP) {
                // Ready
                if (mListener != null) {
                    mListener!!.prepare()
                }
            } else if (msg.what == ON_READ_FINISH) {
                // Finish
                if (mListener != null) {
                    // True when the last chunk filled the whole buffer, meaning the file length is
                    // a multiple of bufferSize.
                    mListener!!.onDataFinish(lastReadLength == bufferSize)
                }
            }
        }
    }
    /**
     * Starts as true, so the thread waits after every read until resumeThread is called.
     */
    private var pause = true

    /**
     * Set by resumeThread and taken by onPause, so a resume that comes before the wait still counts.
     */
    private var resumed = false

    interface OnDataListener {

        // 去处理读取出来的数据
        /**
         * Called when data has available to read. The argument "data" contains the read data, the
         * maximum number of data read at a time is the defined bufferSize.
         */
        fun onDataAvailble(data: ByteArray?, length: Int)

        // 在onDataAvailble读取之前使用，为填写OTA升级请求做准备

        /**
         * After calling "setSkipOffset" to set the offset and block size of default value, you can
         * update the request of BLUETRUM platform prior to reading data.
         */
        fun prepare()

        // Over
        fun onDataFinish(lastBufferFull: Boolean)
    }

    // 打开要读取的文件
    init {
        this.bufferSize = bufferSize
        mBuffer = ByteArray(this.bufferSize)
        try {
            mFileInputStream = FileInputStream(filePath)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // The caller learns of the missing file here, not the thread later through a null stream.
            throw e
        }
    }

    fun setDataListener(mListener: OnDataListener?) {
        this.mListener = mListener
    }

    /**
     * 当上一次升级在中途失败，升级设备可以告诉我们将要续传的偏移量与块大小，因此需要直接跳至指定偏移读取。
     * 参数： offset偏移, blocksize块大小
     */
    fun setSkipOffset(offset: Long, blocksize: Int) {
        // Zero is accepted even though the message says offset must be greater than 0.
        if (offset < 0) {
            throw InvalidParameterException("offset must > 0")
        }
        mOffset = offset
        // mBlockSize is only stored here.
        mBlockSize = blocksize
    }

    // 暂停读取数据---需要等数据发送成功才能继续读取处理
    fun pauseThread() {
        pause = true
    }

    // 唤醒线程，继续升级---
    fun resumeThread() {
        synchronized(lock) {
            resumed = true
            lock.notify()
        }
    }

    // 暂停 读数据
    fun onPause() {
        synchronized(lock) {
            try {
                while (!resumed) lock.wait()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            resumed = false
        }
    }

    // 读取数据
    public override fun run() {
        super.run()

        // 读取offset 的位置，跳过 指定位置---当上次升级中途失败，需要告诉我们 将要 续传的偏移量与块大小
        mFileInputStream!!.skip(mOffset)
        // ready for prepare.
        val message = mHandler.obtainMessage(ON_DATA_SKIP)
        mHandler.sendMessage(message)
        while (true) {
            try {
                // 读数据----
                val len = mFileInputStream!!.read(mBuffer)
                // Each successful read sends one message with its length; the handler reads the
                // shared mBuffer when the message is handled.
                if (len != -1) {
                    // 保存读取的包的大小
                    lastReadLength = len
                    val message1 = mHandler.obtainMessage(ON_DATA_READ)
                    message1.obj = len
                    mHandler.sendMessage(message1)
                } else {
                    // Finish. read all data.
                    val message1 = mHandler.obtainMessage(ON_READ_FINISH)
                    mHandler.sendMessage(message1)
                    // The thread ends once the whole file has been read.
                    mFileInputStream!!.close()
                    break
                }
            } catch (e: IOException) {
                try {
                    mFileInputStream!!.close()
                } catch (e1: IOException) {
                }
            }

            // 判断是否暂停
            if (pause) {
                // 暂停线程，等待 resumeThread 唤醒后继续读取数据
                onPause()
            }
        }
    }
}
