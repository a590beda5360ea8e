/*
 * The base class that gives every store reader and writer a shared executor and the list of
 * provider URIs.
 */
package com.netflix.nfgsdk.internal.storage

import android.net.Uri
import com.netflix.mediaclient.service.NgpService
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A shared store over the games' content providers that the service finds; reads and writes run on
 * one background thread.
 */
abstract class NgpStoreBase(val context: PlatformClientContext, service: NgpService) : NgpStoreApi {
    /**
     * A single thread runs the store tasks one at a time, in the order they were submitted.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Asked of the service on first use and kept after that.
     */
    val uris: List<Uri> by lazy { service.storeUris() }
}
