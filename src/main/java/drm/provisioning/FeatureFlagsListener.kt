package drm.provisioning

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class FeatureFlagsListener(
    private val callback: FeatureFlagsCallback
) : NgpStoreApi.ReadListener<NgpStoreApi.FeatureFlagsBlob?> {
    /**
     * Returns `true` if response is valid and can be handled.
     */
    override fun isResponseValid(blob: NgpStoreApi.FeatureFlagsBlob?): Boolean =
        blob?.flags != null

    override fun onNgpStoreReadDone(blob: NgpStoreApi.FeatureFlagsBlob?) {
        callback.onFeatureFlagsRead(blob)
    }
}
