/*
 * Wraps reads and writes of NgpStoreApi records for the device id, SSO token, feature flags,
 * logout and a device-id mutex. Each read builds a store callback that treats a non-null value as
 * valid (for the mutex, only true). Whatever value the store finally delivers, null included, goes
 * to a small caller-supplied callback. Each write fills a fresh blob with Clock.now() as creation
 * time and the calling app's package name as writer, then hands it to the store.
 */
package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.SsoConfig
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

object StoreHelper {
    /**
     * The result comes back through callback, not as a return value; a null blob from the store is
     * passed on unchanged to onDeviceIdRead.
     */
    fun readDeviceId(store: NgpStoreApi, callback: DeviceIdCallback) {
        val readCallback = object : NgpStoreApi.Callback<NgpStoreApi.NgpDeviceIdStoreBlob> {
            override fun isResponseValid(value: NgpStoreApi.NgpDeviceIdStoreBlob?): Boolean = value != null

            override fun onNgpStoreReadDone(value: NgpStoreApi.NgpDeviceIdStoreBlob?) {
                callback.onDeviceIdRead(value)
            }
        }
        store.readDeviceIdStore(readCallback)
    }

    fun readFeatureFlags(store: NgpStoreApi, callback: FeatureFlagsCallback) {
        val readCallback = object : NgpStoreApi.Callback<NgpStoreApi.FeatureFlagsBlob> {
            override fun isResponseValid(value: NgpStoreApi.FeatureFlagsBlob?): Boolean = value != null

            override fun onNgpStoreReadDone(value: NgpStoreApi.FeatureFlagsBlob?) {
                callback.onFeatureFlagsRead(value)
            }
        }
        store.readFeatureFlagsStore(readCallback)
    }

    fun interface FeatureFlagsCallback {
        fun onFeatureFlagsRead(blob: NgpStoreApi.FeatureFlagsBlob?)
    }

    /**
     * Follows the same pattern as readDeviceId: a non-null blob counts as valid, and whatever the
     * store delivers, null included, reaches onSsoRead.
     */
    fun readSsoToken(dataStoreExtraData: String, store: NgpStoreApi, callback: SsoCallback) {
        val readTimeMs = Clock.now()
        val readCallback: NgpStoreApi.Callback<NgpStoreApi.NgpSsoStoreBlob> =
            object : NgpStoreApi.Callback<NgpStoreApi.NgpSsoStoreBlob> {
                override fun isResponseValid(value: NgpStoreApi.NgpSsoStoreBlob?): Boolean = value != null

                override fun onNgpStoreReadDone(value: NgpStoreApi.NgpSsoStoreBlob?) {
                    callback.onSsoRead(value)
                }
            }
        store.readSsoStore(readCallback)
    }

    fun readDeviceIdMutex(
        store: NgpStoreApi,
        callback: (Boolean?) -> Unit
    ) {
        store.readDeviceIdMutex(
            object : NgpStoreApi.Callback<Boolean> {
                private fun isTrue(value: Boolean?): Boolean {
                    return value == true
                }

                // Only a stored true counts as valid here, while the other reads accept any
                // non-null value.
                override fun isResponseValid(value: Boolean?): Boolean {
                    return isTrue(value)
                }

                // Reports true when no mutex value is stored or it is false.
                private fun invokeCallback(success: Boolean?) {
                    // The reported value inverts the stored flag: null or false become true and
                    // true becomes false, so a stored false reaches the caller as true.
                    val consumed: Boolean = success == null || success == false
                    callback(consumed)
                }

                override fun onNgpStoreReadDone(value: Boolean?) {
                    invokeCallback(value)
                }
            })
    }

    fun writeDeviceId(context: Context,
                      store: NgpStoreApi,
                      deviceIdToken: String) {
        // Records the current time as creationTimeInMs and this app's package name as writer
        // alongside the token.
        store.writeDeviceIdStore(NgpStoreApi.NgpDeviceIdStoreBlob().apply {
            this.deviceIdToken = deviceIdToken
            this.creationTimeInMs = Clock.now()
            this.writer = context.packageName
        })
    }

    fun interface DeviceIdCallback {
        fun onDeviceIdRead(blob: NgpStoreApi.NgpDeviceIdStoreBlob?)
    }

    fun writeSsoToken(store: NgpStoreApi,
                       context: Context,
                       ssoToken: String?) {
        // When SSO is disabled, the method only logs and returns without writing anything;
        // otherwise a null ssoToken is written as it is.
        if (SsoConfig.isSsoDisabled()) {
            Log.i(
                "nf_sharedStorageUtils",
                "SSO sharing is disabled, not saving SSO token."
            )
            return
        }
        store.writeSsoStore(NgpStoreApi.NgpSsoStoreBlob().apply {
            this.creationTimeInMs = Clock.now()
            this.ssoToken = ssoToken
            this.writer = context.packageName
        })
    }

    /**
     * JvmStatic lets Java code call StoreHelper.writeLogout without going through INSTANCE.
     */
    @JvmStatic
    fun writeLogout(store: NgpStoreApi, context: Context, accountGuid: String) {
        // One timestamp feeds both sharedSignOutTime and creationTimeInMs, so the two fields are
        // equal in every blob written here.
        val currentTimeMs = Clock.now()
        val blob = NgpStoreApi.LogoutStoreBlob()
        blob.sharedSignOutTime = currentTimeMs
        blob.creationTimeInMs = currentTimeMs
        blob.writer = context.packageName
        blob.accountGuid = accountGuid
        store.writeLogoutStore(blob)
    }

    fun writeFeatureFlags(store: NgpStoreApi,
                          context: Context,
                          featureFlags: List<NgpStoreApi.ProfileFeatureFlags>) {
        // An empty flag list is still written as a new blob with a fresh creation time.
        val blob = NgpStoreApi.FeatureFlagsBlob()
        blob.creationTimeInMs = Clock.now()
        blob.flags = featureFlags
        blob.writer = context.packageName
        store.writeFeatureFlagsStore(blob)
    }

    fun interface SsoCallback {
        fun onSsoRead(blob: NgpStoreApi.NgpSsoStoreBlob?)
    }
}
