/*
 * Keeps the latest diagnostic note in a volatile field, so every thread reads the newest one.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.mediaclient.Log

/**
 * The last note about the shared stores (e.g. that this app is about to write the device id), logged
 * and kept until cleared.
 */
object StorageDiagnostics {
    @Volatile
    var lastRecord: String? = null
        private set

    @JvmStatic
    fun record(note: String) {
        Log.d("nf_storageDiagnostics", note)
        // Overwrites any earlier note; only the latest is kept.
        lastRecord = note
    }

    @JvmStatic
    fun clear() {
        // Afterwards, lastRecord reads null until the next record call.
        lastRecord = null
    }
}
