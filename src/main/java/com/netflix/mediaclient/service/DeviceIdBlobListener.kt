/*
 * Only logs; a null blob is accepted, and both of its fields are then logged as null rather than
 * throwing.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Told of each read of the shared device id store, for the logs.
 */
object DeviceIdBlobListener {
    @JvmStatic
    fun onBlobRead(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        Log.d("nf_deviceIdBlob", "device id blob read: writer=${blob?.writer} created=${blob?.creationTimeInMs}")
    }
}
