/*
 * Opens a POST HttpURLConnection in its constructor and serves it through the MSL Connection
 * interface. Callers write through getOutputStream, read through getInputStream and end with
 * disconnect. getNetworkResponse builds a Volley response from the error body, the status code and
 * the headers.
 */
package com.netflix.mediaclient.net

import com.android.volley.Header
import com.android.volley.NetworkResponse
import com.netflix.msl.client.d.Connection
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * One POST to a URL, with the given request headers. The response stream is opened on its first read
 * (LazyInputStream); a failed response's body and headers make its NetworkResponse.
 */
class SimpleUrlConnection(
    @JvmField val url: String,
    headers: Map<String, String>?,
    @JvmField val tag: Any?,
) : Connection {
    @JvmField
    val connection: HttpURLConnection = (URL(url).openConnection() as HttpURLConnection).apply {
        requestMethod = "POST"
        doOutput = true
        // The same 10,000 ms limit applies to connecting and to each read.
        connectTimeout = TIMEOUT_MS
        readTimeout = TIMEOUT_MS
        headers?.forEach { (name, value) -> setRequestProperty(name, value) }
    }

    @JvmField
    var inputStream: InputStream? = null

    /**
     * HttpURLConnection lists the status line under a null key; dropping that entry keeps every
     * key non-null.
     */
    override fun getHeaderFields(): Map<String, List<String>> =
        connection.headerFields.filterKeys { it != null }

    override fun getInputStream(): InputStream = LazyInputStream(this)

    override fun getOutputStream(): OutputStream = connection.outputStream

    override fun disconnect() = connection.disconnect()

    fun getNetworkResponse(): NetworkResponse {
        // With no error stream the body is an empty array; use closes the stream after reading it.
        val body = connection.errorStream?.use { it.readBytes() } ?: ByteArray(0)
        val headers = getHeaderFields().flatMap { (name, values) -> values.map { Header(name, it) } }
        return NetworkResponse(connection.responseCode, body, false, 0, headers)
    }

    companion object {
        private const val TIMEOUT_MS = 10_000
    }
}
