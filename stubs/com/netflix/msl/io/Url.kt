/*
 * Stand-in for the message security layer (MSL) core library, which the maker does not publish in a
 * registry: the transport that a message is written to and its response read from.
 */
package com.netflix.msl.io

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

interface Url {
    @Throws(IOException::class)
    fun openConnection(): Streams

    fun setTimeout(timeoutMs: Int)

    interface Streams {
        @Throws(IOException::class)
        fun getOutputStream(): OutputStream

        @Throws(IOException::class)
        fun getInputStream(): InputStream
    }
}
