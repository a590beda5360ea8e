/*
 * Writes a FeatureFlagsBlob as JSON under featureflagstore to every store URI through BlobWriter's
 * queued fan-out, so the key must stay equal to FeatureFlagsReader's.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.BlobWriter
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.NgpStoreBase

class FeatureFlagsWriter(store: NgpStoreBase,
                         blob: NgpStoreApi.FeatureFlagsBlob
) : BlobWriter<NgpStoreApi.FeatureFlagsBlob>(store, blob) {
    public override val storeKey: String = "featureflagstore"
}
