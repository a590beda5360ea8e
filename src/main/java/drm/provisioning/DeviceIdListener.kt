/*
 * Adapts a device id store read to a DeviceIdCallback, passing the blob through to it unchanged.
 */
package drm.provisioning

import com.netflix.mediaclient.util.StringUtils as StringHelper
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class DeviceIdListener(
    private val callback: DeviceIdCallback
) : NgpStoreApi.ReadListener<NgpStoreApi.NgpDeviceIdStoreBlob?> {
    /**
     * Valid only when the blob exists and its device id token is neither null nor empty.
     */
    override fun isResponseValid(blob: NgpStoreApi.NgpDeviceIdStoreBlob?): Boolean =
        !StringHelper.isNullOrEmpty(blob?.deviceIdToken)

    override fun onNgpStoreReadDone(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        callback.onDeviceIdRead(blob)
    }
}
