/*
 * Stand-in for the remote file storage that holds the lector recordings and the mind-map PDFs (an
 * S3-compatible service that can't be had here): a small HTTP server on this machine. It answers
 * GET /<bucket>/<objectKey> with the file <objectKey> of its folder (stubs/storage/objects), honours
 * Range requests, and refuses a presigned URL whose X-Amz-Date + X-Amz-Expires has passed. The
 * signature itself is not checked. The app reaches it through the storage endpoint setting
 * (helpers/StorageEndpoint.kt), which endpointSetting() gives.
 */
package storage

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.TimeZone

class StorageServer(private val folder: File = File(System.getProperty("lekturowo.storage.dir", "stubs/storage/objects"))) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange -> exchange.use { serve(it) } }
    }

    val port: Int get() = server.address.port

    /** The endpoint setting's value: this server's address, in the Base64 form SigningHelper reads. */
    fun endpointSetting(): String = Base64.getEncoder().encodeToString("http://127.0.0.1:$port".toByteArray())

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        // The bucket segment is dropped, so every bucket maps to the same folder.
        val objectKey = exchange.requestURI.path.removePrefix("/").substringAfter('/')
        val file = File(folder, objectKey)
        when {
            // Only GET is served; S3 also answers HEAD with the object's headers.
            exchange.requestMethod != "GET" -> exchange.sendResponseHeaders(405, -1)
            isExpired(query) -> exchange.sendResponseHeaders(403, -1)
            objectKey.isEmpty() || ".." in objectKey || !file.isFile -> exchange.sendResponseHeaders(404, -1)
            else -> sendFile(exchange, file)
        }
    }

    private fun isExpired(query: Map<String, String>): Boolean {
        val date = query["X-Amz-Date"] ?: return true
        val expires = query["X-Amz-Expires"]?.toLongOrNull() ?: return true
        val format = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
        val signedAt = runCatching { format.parse(date)!!.time }.getOrElse { return true }
        return System.currentTimeMillis() > signedAt + expires * 1000
    }

    // Serves the whole file, or the byte range "bytes=first-[last]" of a Range header.
    private fun sendFile(exchange: HttpExchange, file: File) {
        val length = file.length()
        val range = Regex("bytes=(\\d+)-(\\d*)").matchEntire(exchange.requestHeaders.getFirst("Range").orEmpty())
        val first = range?.groupValues?.get(1)?.toLong() ?: 0L
        val last = range?.groupValues?.get(2)?.toLongOrNull()?.coerceAtMost(length - 1) ?: (length - 1)
        // The content type is guessed from the extension, and anything not .pdf is sent as
        // audio/wav; S3 returns the type stored with the object.
        exchange.responseHeaders.add("Content-Type", if (file.extension == "pdf") "application/pdf" else "audio/wav")
        exchange.responseHeaders.add("Accept-Ranges", "bytes")
        if (range != null && first > last) {
            exchange.responseHeaders.add("Content-Range", "bytes */$length")
            exchange.sendResponseHeaders(416, -1)
            return
        }
        if (range != null) exchange.responseHeaders.add("Content-Range", "bytes $first-$last/$length")
        exchange.sendResponseHeaders(if (range != null) 206 else 200, last - first + 1)
        file.inputStream().use { input ->
            input.skip(first)
            var left = last - first + 1
            val buffer = ByteArray(64 * 1024)
            while (left > 0) {
                val read = input.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
                if (read < 0) break
                exchange.responseBody.write(buffer, 0, read)
                left -= read
            }
        }
    }
}
