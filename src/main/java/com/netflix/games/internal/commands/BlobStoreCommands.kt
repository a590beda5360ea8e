/*
 * Clears the blob store cache whenever a BLOB_STORE_CLEAR_CACHE broadcast arrives, then broadcasts
 * BLOB_STORE_CLEAR_CACHE_COMPLETE so the sender knows it has finished.
 */
package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.zenvadex.BlobStoreApiImpl

object BlobStoreCommands : BroadcastCommandHandler("nf_BlobStoreCommands") {

    /**
     * The cast assumes blobStoreApi is a BlobStoreApiImpl. The completion broadcast is sent only
     * after clearCache returns.
     */
    override suspend fun handle(context: Context, netflixPlatform: NetflixPlatform, intent: Intent) {
        (NetflixGames.getInstance().blobStoreApi as BlobStoreApiImpl).clearCache()
        Log.i(logTag(), "Sending broadcast BLOB_STORE_CLEAR_CACHE_COMPLETE")
        context.sendBroadcast(Intent("com.netflix.games.BLOB_STORE_CLEAR_CACHE_COMPLETE"))
    }

    override fun intentFilters(): List<IntentFilter> {
        return listOf(
            IntentFilter("com.netflix.games.BLOB_STORE_CLEAR_CACHE")
        )
    }
}
