// Stand-in for the Bluetrum FOTA engine's data reader (not served here): the firmware file's bytes.
package com.bluetrum.fota.abota

import java.io.File

class MyDataReader(private val path: String) {
    fun read(): ByteArray = File(path).readBytes()
}
