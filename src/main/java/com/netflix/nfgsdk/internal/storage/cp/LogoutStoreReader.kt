/*
 * Reads the logoutstore entry and maps its JSON text onto LogoutStoreBlob with the shared
 * context's Gson, matching the key LogoutStoreWriter writes.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.NgpStoreBase
import com.netflix.nfgsdk.internal.storage.ReadStore

class LogoutStoreReader(store: NgpStoreBase,
                        callback: NgpStoreApi.Callback<NgpStoreApi.LogoutStoreBlob>
) : ReadStore<NgpStoreApi.LogoutStoreBlob>(store, callback) {
    public override val storeKey: String = "logoutstore"

    override fun parse(str: String): NgpStoreApi.LogoutStoreBlob {
        // If the text is malformed JSON, fromJson throws JsonSyntaxException instead of returning
        // a blob.
        return context.gson.fromJson(str, NgpStoreApi.LogoutStoreBlob::class.java)
    }
}
