/*
 * Reads the deviceidmutex entry and turns its raw text into a flag without parsing JSON. Any
 * non-empty text, even the text false, becomes true; only an empty string becomes false.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.NgpStoreBase
import com.netflix.nfgsdk.internal.storage.ReadStore

class DeviceIdMutexReader(store: NgpStoreBase,
                          callback: NgpStoreApi.Callback<Boolean>
) : ReadStore<Boolean>(store, callback) {
    public override val storeKey: String = "deviceidmutex"

    override fun parse(str: String): Boolean {
        Log.i("nf_read_deviceid_mutex", "DeviceID mutex response was $str")
        return str.isNotEmpty()
    }
}
