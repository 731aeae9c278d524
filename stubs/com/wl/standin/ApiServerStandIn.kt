// Stand-in for the app's API server (not reachable here), written from network/ApiService.kt and the
// entities it returns: a loopback HTTP server answering from a data file, for the tests and the start.
package com.wl.standin

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.wl.earbuds_one.utils.Constants
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Locale
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.zip.CRC32

/**
 * Answers, under `<base>` = `http://127.0.0.1:<port>/appapi/`, with the app's envelope
 * `{"code", "msg", "data"}` (code 200 on success):
 * - `app/system/appversion/getAppNewRelease`: the data file's `app` release;
 * - `app/system/iotversion/getIotNewRelease?productId=`: the release of `iot.<productId>` (a key may
 *   be the name of a `Constants` field holding the product id);
 * - `app/system/agreement/listAll?type=`: `agreement.<type>`; `app/system/funcswitch/getConfig`: `config`.
 * An unknown product or type is answered with code 404; an unknown path with HTTP 404 and code 404.
 * The files the releases list (`apk`, `firmware`: `{name, size}`) are made at start and served under
 * `/files/`. A firmware file is an image `"WLFW"[version length][version][body length: 4][crc32: 4]
 * [body]` (see OtaPeer); `"corrupt": true` spoils one body byte after the crc32 is taken.
 */
object ApiServerStandIn {
    private const val DEFAULT_DATA = "stubs/data/api-data.json"
    private var server: HttpServer? = null
    private var data = JsonObject()
    private val files = mutableMapOf<String, ByteArray>()
    private lateinit var base: String

    /**
     * Every request as `<method> <path>?<query> platform=<header>`, in order.
     */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /**
     * Starts the server on loopback, sets `api.base.url` to its base URL and returns it.
     */
    @Synchronized
    fun start(dataFile: File = File(System.getProperty("api.data", DEFAULT_DATA))): String {
        stop()
        data = JsonParser.parseString(dataFile.readText()).asJsonObject
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        http.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        http.start()
        server = http
        base = "http://127.0.0.1:${http.address.port}/appapi/"
        files.clear()
        data.getAsJsonObject("app")?.getAsJsonObject("apk")?.let { makeFile(it, null) }
        data.getAsJsonObject("iot")?.entrySet()?.forEach { (_, release) ->
            release.asJsonObject.let { makeFile(it.getAsJsonObject("firmware"), it.get("iotVersion").asString) }
        }
        System.setProperty("api.base.url", base)
        return base
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        requests.clear()
        System.clearProperty("api.base.url")
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        requests.add("${exchange.requestMethod} $path?${exchange.requestURI.rawQuery ?: ""} platform=${exchange.requestHeaders.getFirst("platform")}")
        if (path.startsWith("/files/")) {
            val bytes = files[path.removePrefix("/files/")]
            if (bytes == null) reply(exchange, 404, envelope(404, "no such file", JsonNull.INSTANCE)) else send(exchange, 200, "application/octet-stream", bytes)
            return
        }
        val payload: JsonElement? = when (path.removePrefix("/appapi/")) {
            "app/system/appversion/getAppNewRelease" -> data.getAsJsonObject("app")?.let { appRelease(it) }
            "app/system/iotversion/getIotNewRelease" -> iotRelease(query["productId"])
            "app/system/agreement/listAll" -> data.getAsJsonObject("agreement")?.get(query["type"] ?: "")
            "app/system/funcswitch/getConfig" -> data.get("config")
            else -> {
                reply(exchange, 404, envelope(404, "not found", JsonNull.INSTANCE))
                return
            }
        }
        reply(exchange, 200, if (payload == null) envelope(404, "not found", JsonNull.INSTANCE) else envelope(200, "success", payload))
    }

    private fun appRelease(app: JsonObject): JsonObject {
        val apk = app.getAsJsonObject("apk")
        return JsonObject().apply {
            add("versionCode", app.get("versionCode"))
            add("appVersion", app.get("appVersion"))
            addProperty("fileSize", sizeText(files.getValue(apk.get("name").asString).size))
            add("updateContent", app.get("updateContent"))
            addProperty("downloadUrl", fileUrl(apk))
        }
    }

    private fun iotRelease(productId: String?): JsonObject? {
        val release = data.getAsJsonObject("iot")?.entrySet()
            ?.firstOrNull { productId != null && productId(it.key) == productId }?.value?.asJsonObject ?: return null
        val firmware = release.getAsJsonObject("firmware")
        val bytes = files.getValue(firmware.get("name").asString)
        return JsonObject().apply {
            add("iotVersion", release.get("iotVersion"))
            addProperty("filePath", fileUrl(firmware))
            addProperty("fileSize", sizeText(bytes.size))
            addProperty("fileMd5", MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) })
            add("releaseTime", release.get("releaseTime"))
            add("updateContent", release.get("updateContent"))
        }
    }

    /**
     * The product id a data key stands for: the value of the Constants field of that name, else the key.
     */
    private fun productId(key: String): String =
        runCatching { Constants::class.java.getField(key).get(null) as String }.getOrDefault(key)

    private fun fileUrl(file: JsonObject) = base.removeSuffix("appapi/") + "files/" + file.get("name").asString

    private fun sizeText(size: Int): String =
        if (size >= 1024 * 1024) String.format(Locale.US, "%.2fMB", size / 1048576.0)
        else String.format(Locale.US, "%.2fKB", size / 1024.0)

    /**
     * An apk (version null): bytes only. A firmware: an image with the release's version.
     */
    private fun makeFile(spec: JsonObject, version: String?) {
        val name = spec.get("name").asString
        val body = ByteArray(spec.get("size").asInt).also { Random(name.hashCode().toLong()).nextBytes(it) }
        if (version == null) {
            files[name] = body
            return
        }
        val crc = CRC32().apply { update(body) }.value.toInt()
        if (spec.get("corrupt")?.asBoolean == true && body.isNotEmpty()) body[body.size / 2] = (body[body.size / 2] + 1).toByte()
        val out = ByteArrayOutputStream()
        out.write("WLFW".toByteArray(Charsets.US_ASCII))
        out.write(version.length)
        out.write(version.toByteArray(Charsets.US_ASCII))
        out.write(ByteBuffer.allocate(8).putInt(body.size).putInt(crc).array())
        out.write(body)
        files[name] = out.toByteArray()
    }

    private fun envelope(code: Int, msg: String, data: JsonElement) = JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
        add("data", data)
    }

    private fun reply(exchange: HttpExchange, status: Int, body: JsonObject) =
        send(exchange, status, "application/json; charset=utf-8", GsonBuilder().serializeNulls().create().toJson(body).toByteArray())

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
