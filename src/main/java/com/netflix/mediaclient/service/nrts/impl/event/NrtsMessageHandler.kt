/*
 * A handler is keyed by its type and takes no arguments when handling.
 */
package com.netflix.mediaclient.service.nrts.impl.event

/** Handles one real-time message of the server's, of its type. */
interface NrtsMessageHandler {
    val type: String

    fun handle()
}
