/*
 * Serializes one value to JSON with the context's Gson and pushes it under storeKey to each of the
 * store's URIs through a content provider update. write() only queues writeAll on the executor,
 * and writeAll queues one writeToUri task per URI, so the caller never blocks and each URI is
 * written on its own. No outcome reaches the caller; each attempt ends in one debug log line.
 */
package com.netflix.nfgsdk.internal.storage

import android.content.ContentValues
import android.net.Uri

import com.netflix.mediaclient.Log

abstract class BlobWriter<out T>(store: NgpStoreBase, private val value: T) : BaseStore(store) {

    private fun writeAll() {
        val key = storeKey
        // Serialized once before the fan-out, so every URI receives the same string.
        val sb: String = context.gson.toJson(value)
        uris.forEach { uri ->
            executor.execute {
                writeToUri(uri, key, sb)
            }
        }
    }

    private fun writeToUri(uri: Uri, key: String, data: String) {
        val cv = ContentValues()
                .apply {
                    put(key, data)
                }
        // Stays -1 if acquiring the client or the update throws, including when no provider is
        // found and the null client makes !! throw; otherwise it holds the row count that update
        // returns.
        var result = -1
        try {
            appContext.contentResolver.acquireUnstableContentProviderClient(uri).use {
                result = it!!.update(uri, cv, null, null)
            }
        } catch (ex: Exception) {
            // A failed write leaves result at -1, which is logged below.
        }
        Log.d("nf_ngpStoreWrite", "writeStore thread=${Thread.currentThread().name} " +
                "store=$storeKey caller=$packageName uri=$uri dataLength=${data.length} result=$result")
    }

    /**
     * Returns at once; with an empty URI list, the queued task serializes the value and writes
     * nothing.
     */
    fun write() {
        executor.execute {
            writeAll()
        }
    }

    companion object
}
