/*
 * The MSL agent hands each request a Sender through setMslSender. The request calls that Sender to
 * send its payload and receive the MSL response. An MSL failure reaches the request as Failure, an
 * IOException that carries a status.
 */
package com.netflix.mediaclient.service.msl

import com.netflix.mediaclient.android.app.Status
import com.netflix.msl.msg.MslResponse
import java.io.IOException

/**
 * A request that is sent over MSL. The MSL agent prepares it before it is queued, with what sends it.
 */
interface MSLRequest {
    fun setMslSender(sender: Sender)

    /**
     * Sends a payload for the request's user, to the path on the API endpoint (null: the MSL API) and
     * returns the server's response.
     */
    fun interface Sender {
        @Throws(IOException::class)
        fun send(path: String?, payload: ByteArray, userId: String?, headers: Map<String, String>, requestUserTokens: Boolean): MslResponse
    }

    /** The request failed in MSL, with the status that the MSL agent made of the failure. */
    class Failure(val status: Status, cause: Throwable) : IOException(cause)
}
