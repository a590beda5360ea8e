package drm.provisioning

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class BooleanResultListener(
    private val callback: (Boolean) -> Unit
) : NgpStoreApi.ReadListener<Boolean?> {

    /**
     * Returns `true` if response is valid and can be handled.
     */
    override fun isResponseValid(blob: Boolean?): Boolean =
        blob == true

    override fun onNgpStoreReadDone(isMutexHeld: Boolean?) {
        callback(isMutexHeld != true)
    }
}
