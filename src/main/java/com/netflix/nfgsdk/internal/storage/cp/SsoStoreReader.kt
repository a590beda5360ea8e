/*
 * Reads the ngpssostore entry and maps its JSON text onto NgpSsoStoreBlob with the shared
 * context's Gson, matching the key SsoStoreWriter writes.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.NgpStoreBase
import com.netflix.nfgsdk.internal.storage.ReadStore

class SsoStoreReader(store: NgpStoreBase,
                     callback: NgpStoreApi.Callback<NgpStoreApi.NgpSsoStoreBlob>
) : ReadStore<NgpStoreApi.NgpSsoStoreBlob>(store, callback) {
    public override val storeKey: String = "ngpssostore"

    override fun parse(str: String): NgpStoreApi.NgpSsoStoreBlob {
        // If the text is malformed JSON, fromJson throws JsonSyntaxException instead of returning
        // a blob.
        return context.gson.fromJson(str, NgpStoreApi.NgpSsoStoreBlob::class.java)
    }
}
