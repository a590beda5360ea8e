/*
 * Gives every store reader and writer the platform context, executor, app context, package name
 * and URI list of one NgpStoreBase, copied once at construction; each subclass supplies storeKey
 * to name its entry.
 */
package com.netflix.nfgsdk.internal.storage

import android.content.Context
import android.net.Uri

import com.netflix.nfgsdk.internal.PlatformClientContext

import java.util.concurrent.ExecutorService

abstract class BaseStore(private val store: NgpStoreBase) {
    protected val context: PlatformClientContext = store.context
    protected val executor: ExecutorService = store.executor
    protected val appContext: Context = context.context
    protected val packageName: String = appContext.packageName
    protected val uris: List<Uri> = store.uris
    /**
     * Abstract, so it is read through dispatch; subclasses initialise it in their own bodies,
     * after this base constructor has run.
     */
    protected abstract val storeKey: String
}
