/*
 * Receives the device id blob from a store read, possibly null.
 */
package drm.provisioning

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

interface DeviceIdCallback {
    fun onDeviceIdRead(blob: NgpStoreApi.NgpDeviceIdStoreBlob?): Unit
}
