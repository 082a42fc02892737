/*
 * Logs each HTTP exchange that passes through it to the app-private file netdebug, which
 * DebugNetLogActivity reads back. intercept times chain.proceed, captures the request body and
 * appends one record with the method and URL, headers, request body, latency, status code and, for
 * JSON responses, the response text. Reading a JSON body consumes it, so the response is rebuilt
 * with a new body. When the body arrived gzipped, it is decompressed for logging and compressed
 * again for the caller.
 */
package com.quanorex.common.debug.logic

import android.content.Context

import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

import org.apache.commons.io.IOUtils

class DebugInterceptor(val context: Context) : Interceptor {

    /**
     * The file is opened on the first intercepted call and then kept open. MODE_APPEND keeps
     * earlier records, and all calls share this one stream, hence the synchronized blocks.
     */
    private val debugFile: FileOutputStream by lazy { context.openFileOutput("netdebug", Context.MODE_APPEND)}

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.method
        val url = request.url
        val requestHeaders = request.headers

        //time the api call
        val t1 = System.nanoTime()
        var response = chain.proceed(request)
        val t2 = System.nanoTime()

        // Converts nanoseconds to milliseconds: 12,345,678 ns gives 12.345678, which the %.1f
        // format logs as 12.3ms.
        val responseTime = (t2 - t1) / 1e6
        val responseCode = response.code

        val responseGizipped = "gzip" == response.header("Content-Encoding")

        val buffer = Buffer()
        val reqp = request.newBuilder().build().body
        reqp?.writeTo(buffer)
        val requestBody = buffer.readUtf8()

        val contentType = response.header("Content-Type")
        if (contentType?.startsWith("application/json") == true) {
            val responseString =
                if (responseGizipped) response.body?.bytes() else response.body?.string() ?: ""
            val responseStr =
                if (responseGizipped) decompress(responseString as ByteArray) else responseString as String

            // Fields are joined by ^ and each record ends with a backtick, the separators the log
            // screen splits on. The writer is flushed but not closed, so debugFile stays open.
            synchronized(debugFile) { BufferedWriter(OutputStreamWriter(debugFile, Charsets.UTF_8), 8192)
                .append(
                    String.format(
                        "%s %s^%s^%s^%.1fms^%d^%s`",
                        method,
                        url,
                        requestHeaders,
                        requestBody,
                        responseTime,
                        responseCode,
                        responseStr
                    )
                ).flush() }

            // The original body was read to the end above, so without this replacement callers
            // would receive nothing.
            response = response.newBuilder().body(
                ResponseBody.create(
                    response.body?.contentType(),
                    if (responseGizipped) compress(responseStr) else responseStr.toByteArray()
                )
            ).build()

        } else {
            // Non-JSON responses pass through unread, and String.format writes the last field as
            // the text null.
            synchronized(debugFile) { BufferedWriter(debugFile.writer(), 8192)
                .append(
                    String.format(
                        "%s %s^%s^%s^%.1fms^%d^%s`",
                        method,
                        url,
                        requestHeaders,
                        requestBody,
                        responseTime,
                        responseCode,
                        null
                    )
                ).flush() }
        }
        return response
    }

    fun decompress(compressed: ByteArray): String {
        GZIPInputStream(ByteArrayInputStream(compressed)).use {
            return IOUtils.toString(it, "UTF-8")
        }
    }

    /**
     * The gzip stream must be closed before toByteArray, so that its trailer is included in the
     * output.
     */
    fun compress(string: String): ByteArray {
        val os = ByteArrayOutputStream(string.length)
        val gos = GZIPOutputStream(os)
        gos.write(string.toByteArray())
        gos.close()
        val compressed = os.toByteArray()
        os.close()
        return compressed
    }
}
