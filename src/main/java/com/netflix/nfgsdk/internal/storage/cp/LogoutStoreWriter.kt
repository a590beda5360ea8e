/*
 * Writes a LogoutStoreBlob under logoutstore to every store URI through BlobWriter. Unlike the
 * other writers it accepts null, which Gson serializes as the text null.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.BlobWriter
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.NgpStoreBase

class LogoutStoreWriter(store: NgpStoreBase,
                        blob: NgpStoreApi.LogoutStoreBlob?
) : BlobWriter<NgpStoreApi.LogoutStoreBlob?>(store, blob) {
    public override val storeKey: String = "logoutstore"
}
