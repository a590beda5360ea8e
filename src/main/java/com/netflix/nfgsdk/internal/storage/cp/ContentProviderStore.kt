/*
 * Implements the store API by building a new single-use reader or writer on each call and passing
 * this store, so each one gets its context, executor and URIs from here. The class chosen fixes
 * the storeKey. Reads hand the caller's callback to the reader. Writes return as soon as the work
 * is queued on the executor.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.NgpStoreBase

import com.netflix.mediaclient.service.NgpService

class ContentProviderStore(context: PlatformClientContext,
                           service: NgpService) : NgpStoreBase(context, service) {
    /**
     * The value given to the callback comes from DeviceIdMutexReader.parse, where any non-empty
     * response counts as true.
     */
    override fun readDeviceIdMutex(callback: NgpStoreApi.Callback<Boolean>) {
        DeviceIdMutexReader(this, callback).read()
    }

    override fun readFeatureFlagsStore(callback: NgpStoreApi.Callback<NgpStoreApi.FeatureFlagsBlob>) {
        FeatureFlagsReader(this, callback).read()
    }

    override fun readSsoStore(callback: NgpStoreApi.Callback<NgpStoreApi.NgpSsoStoreBlob>) {
        SsoStoreReader(this, callback).read()
    }

    override fun readDeviceIdStore(callback: NgpStoreApi.Callback<NgpStoreApi.NgpDeviceIdStoreBlob>) {
        DeviceIdStoreReader(this, callback).read()
    }

    override fun readLogoutStore(callback: NgpStoreApi.Callback<NgpStoreApi.LogoutStoreBlob>) {
        LogoutStoreReader(this, callback).read()
    }

    /**
     * SsoStoreWriter and SsoStoreReader share the key ngpssostore, so this write targets the entry
     * that readSsoStore reads.
     */
    override fun writeSsoStore(blob: NgpStoreApi.NgpSsoStoreBlob) {
        SsoStoreWriter(this, blob).write()
    }

    override fun writeFeatureFlagsStore(blob: NgpStoreApi.FeatureFlagsBlob) {
        FeatureFlagsWriter(this, blob).write()
    }

    override fun writeDeviceIdStore(blob: NgpStoreApi.NgpDeviceIdStoreBlob) {
        DeviceIdStoreWriter(this, blob).write()
    }

    /**
     * The blob may be null here, because LogoutStoreWriter accepts a nullable value.
     */
    override fun writeLogoutStore(blob: NgpStoreApi.LogoutStoreBlob) {
        LogoutStoreWriter(this, blob).write()
    }
}
