/*
 * Writes an NgpDeviceIdStoreBlob as JSON under ngpdeviceidstore to every store URI through
 * BlobWriter's queued fan-out, so the key must stay equal to DeviceIdStoreReader's.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.BlobWriter
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.NgpStoreBase

class DeviceIdStoreWriter(store: NgpStoreBase,
                          blob: NgpStoreApi.NgpDeviceIdStoreBlob
) : BlobWriter<NgpStoreApi.NgpDeviceIdStoreBlob>(store, blob) {
    public override val storeKey: String = "ngpdeviceidstore"
}
