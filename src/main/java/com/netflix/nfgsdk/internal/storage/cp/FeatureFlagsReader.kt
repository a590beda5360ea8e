/*
 * Reads the featureflagstore entry and maps its JSON text onto FeatureFlagsBlob with the shared
 * context's Gson, matching the key FeatureFlagsWriter writes.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.NgpStoreBase
import com.netflix.nfgsdk.internal.storage.ReadStore

class FeatureFlagsReader(store: NgpStoreBase,
                         callback: NgpStoreApi.Callback<NgpStoreApi.FeatureFlagsBlob>
) : ReadStore<NgpStoreApi.FeatureFlagsBlob>(store, callback) {
    public override val storeKey: String = "featureflagstore"

    override fun parse(str: String): NgpStoreApi.FeatureFlagsBlob {
        // If the text is malformed JSON, fromJson throws JsonSyntaxException instead of returning
        // a blob.
        return context.gson.fromJson(str, NgpStoreApi.FeatureFlagsBlob::class.java)
    }
}
