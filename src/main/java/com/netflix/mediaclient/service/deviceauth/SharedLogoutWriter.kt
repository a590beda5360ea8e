/*
 * A static entry point for Java callers; StoreHelper.writeLogout does the whole write, including
 * which time is recorded.
 */
package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Tells the other games on this device that the account signed out here: the time, the account and
 * this game go into the shared logout store, which the others check (a shared logout).
 */
object SharedLogoutWriter {
    @JvmStatic
    fun writeSharedLogoutTime(store: NgpStoreApi, context: Context, accountGuid: String) =
        StoreHelper.writeLogout(store, context, accountGuid)
}
