/*
 * Reads the ngpdeviceidstore entry and maps its JSON text onto NgpDeviceIdStoreBlob with the
 * shared context's Gson, matching the key DeviceIdStoreWriter writes.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.NgpStoreBase
import com.netflix.nfgsdk.internal.storage.ReadStore

class DeviceIdStoreReader(store: NgpStoreBase,
                          callback: NgpStoreApi.Callback<NgpStoreApi.NgpDeviceIdStoreBlob>
) : ReadStore<NgpStoreApi.NgpDeviceIdStoreBlob>(store, callback) {
    public override val storeKey: String = "ngpdeviceidstore"

    override fun parse(str: String): NgpStoreApi.NgpDeviceIdStoreBlob {
        // If the text is malformed JSON, fromJson throws JsonSyntaxException instead of returning
        // a blob.
        return context.gson.fromJson(str, NgpStoreApi.NgpDeviceIdStoreBlob::class.java)
    }
}
