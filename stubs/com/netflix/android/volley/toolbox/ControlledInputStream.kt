/*
 * Stand-in for the maker's fork of Volley (com.netflix.android.volley), which no registry serves: a
 * stream that holds reads to the network speed set for debugging (0 or less: no limit).
 */
package com.netflix.android.volley.toolbox

import java.io.FilterInputStream
import java.io.InputStream

class ControlledInputStream(input: InputStream) : FilterInputStream(input) {
    private val start = System.nanoTime()
    private var bytesRead = 0L

    override fun read(): Int {
        val b = super.read()
        if (b >= 0) pace(1)
        return b
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val n = super.read(buffer, offset, length)
        if (n > 0) pace(n)
        return n
    }

    /** Sleeps until the bytes read so far fit the allowed speed. */
    private fun pace(n: Int) {
        bytesRead += n
        val bitsPerSecond = speed
        if (bitsPerSecond <= 0) return
        val dueMs = bytesRead * 8 * 1000 / bitsPerSecond
        val elapsedMs = (System.nanoTime() - start) / 1_000_000
        if (dueMs > elapsedMs) Thread.sleep(dueMs - elapsedMs)
    }

    companion object {
        @Volatile
        private var speed = 0L

        @JvmStatic
        fun setNetworkSpeedInBitsPerSecond(bitsPerSecond: Long) {
            speed = bitsPerSecond
        }
    }
}
