/*
 * Queries storeKey at every provider URI on the store's executor and parses each answer. It then
 * passes the newest valid one to the callback.
 */
package com.netflix.nfgsdk.internal.storage

import com.netflix.mediaclient.Log

/**
 * Reads the store's key from every game's provider and answers with the newest valid value, or null.
 */
abstract class ReadStore<T>(store: NgpStoreBase, private val callback: NgpStoreApi.Callback<T>) : BaseStore(store) {
    /**
     * Turns the first column of the first row into a value.
     */
    protected abstract fun parse(str: String): T

    fun read() {
        executor.execute {
            val values = uris.mapNotNull { uri ->
                try {
                    // Uses an unstable client, so if the provider process dies, only this query
                    // fails and not the calling app. use closes both the client and the cursor.
                    appContext.contentResolver.acquireUnstableContentProviderClient(uri)?.use { client ->
                        client.query(uri, null, storeKey, null, null)?.use { cursor ->
                            if (cursor.moveToFirst()) cursor.getString(0)?.let(::parse) else null
                        }
                    }
                } catch (e: Exception) {
                    // A failing provider is logged and skipped, so the other providers still
                    // count.
                    Log.w("nf_ngpStoreRead", "store=$storeKey uri=$uri failed: $e")
                    null
                }
            }.filter { callback.isResponseValid(it) }
            // Values that are not blobs rank as 0. If no candidate is valid, the callback receives
            // null.
            callback.onNgpStoreReadDone(values.maxByOrNull { (it as? NgpStoreApi.Blob)?.creationTimeInMs ?: 0L })
        }
    }
}
