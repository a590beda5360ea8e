package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.games.internal.Clock
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Tells the other games on this device that the account signed out here: the time and the account
 * go into the shared logout store, which the others check (a shared logout).
 */
object SharedLogoutWriter {
    @JvmStatic
    fun writeSharedLogoutTime(store: NgpStoreApi, @Suppress("UNUSED_PARAMETER") context: Context, accountGuid: String) {
        store.writeLogoutStore(NgpStoreApi.LogoutStoreBlob().apply {
            sharedSignOutTime = Clock.now()
            this.accountGuid = accountGuid
        })
    }
}
