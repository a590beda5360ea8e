/*
 * Wraps an okio Sink, forwarding every call to it and keeping a running total of bytes passed to
 * write.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import okio.Buffer
import okio.Sink

internal class ByteCountingSink(private val delegate: Sink) : Sink by delegate {
    private var count: Long = 0
    
    val bytesWritten: Long
        get() = count
    
    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
        // The count grows only after the delegate returns, so a write that throws is not counted.
        count += byteCount
    }
}
