/*
 * Receives the SSO store blob from a store read, possibly null.
 */
package drm.provisioning

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

interface SsoCallback {
    fun onSsoRead(blob: NgpStoreApi.NgpSsoStoreBlob?): Unit
}
