/*
 * Small helpers for cloud-save calls: fresh request ids, main-thread delivery of callbacks and a
 * blob checksum.
 */
package com.netflix.nfgsdk.internal.cloudsave.util

import java.util.UUID
import java.util.zip.CRC32
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object CloudSaveUtils {
    fun newRequestId(): String = UUID.randomUUID().toString()

    /** Game callbacks run on the main thread. */
    fun dispatchCallback(block: () -> Unit) {
        // Each call makes a new scope and keeps no job, so the caller returns before block runs
        // and nothing cancels it.
        CoroutineScope(Dispatchers.Main).launch { block() }
    }

    /** The CRC32 of the blob, as the server checks the upload against it. */
    fun checksum(blob: ByteArray?): String? = blob?.let { CRC32().apply { update(it) }.value.toString(16) }
}
