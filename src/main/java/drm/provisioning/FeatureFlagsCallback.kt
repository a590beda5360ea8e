/*
 * Receives the feature flags blob from a store read, possibly null.
 */
package drm.provisioning

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

interface FeatureFlagsCallback {
    fun onFeatureFlagsRead(blob: NgpStoreApi.FeatureFlagsBlob?): Unit
}
