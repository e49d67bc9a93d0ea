package app.utils

import fi.iki.elonen.NanoHTTPD
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

/**
 * The responses of the LAN API (TaskServer): a JSON object the block fills, a plain text, an error
 * status with its message, or a file.
 */
fun NanoHTTPD.IHTTPSession.jsonResponse(block: (JSONObject) -> Unit): NanoHTTPD.Response {
    val json = JSONObject()
    block(json)
    return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json; charset=utf-8", json.toString())
}

fun NanoHTTPD.IHTTPSession.textResponse(text: String): NanoHTTPD.Response =
    NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/plain; charset=utf-8", text)

fun NanoHTTPD.IHTTPSession.errorResponse(status: NanoHTTPD.Response.Status, message: String): NanoHTTPD.Response =
    NanoHTTPD.newFixedLengthResponse(status, "text/plain; charset=utf-8", message)

fun NanoHTTPD.IHTTPSession.fileResponse(file: File): NanoHTTPD.Response =
    if (file.isFile) IoUtils.serveFile(this, file) else errorResponse(NanoHTTPD.Response.Status.NOT_FOUND, "文件不存在.")

fun File.openReadableFile(): FileInputStream = FileInputStream(this)

/** Reads exactly length bytes. */
fun InputStream.readFully(length: Long): ByteArray {
    val data = ByteArray(length.toInt())
    var read = 0
    while (read < data.size) {
        val count = read(data, read, data.size - read)
        if (count < 0) throw IOException("unexpected end of stream")
        read += count
    }
    return data
}
