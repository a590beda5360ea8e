/*
 * Writes an NgpSsoStoreBlob as JSON under ngpssostore to every store URI through BlobWriter's
 * queued fan-out, so the key must stay equal to SsoStoreReader's.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.BlobWriter
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.NgpStoreBase

class SsoStoreWriter(store: NgpStoreBase,
                     blob: NgpStoreApi.NgpSsoStoreBlob
) : BlobWriter<NgpStoreApi.NgpSsoStoreBlob>(store, blob) {
    public override val storeKey: String = "ngpssostore"
}
