/*
 * Interface and blob models for the stores that games share. Reads run asynchronously and answer
 * through Callback: isResponseValid filters each candidate, then onNgpStoreReadDone receives the
 * one chosen, or null. Writes take a blob to publish. Every blob carries creationTimeInMs and
 * writer, and readers use the time to pick the newest value. create returns the implementation
 * built on content providers.
 */
package com.netflix.nfgsdk.internal.storage

import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NgpService
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.cp.ContentProviderStore

/**
 * The stores that the games on a device share: the device id (and the mutex of its first write), the
 * SSO token, the last shared logout and the profiles' feature flags. Reads answer through a callback
 * with the newest valid blob that any game holds, or null.
 */
interface NgpStoreApi {
    fun readDeviceIdMutex(callback: Callback<Boolean>)

    fun readFeatureFlagsStore(callback: Callback<FeatureFlagsBlob>)

    fun readSsoStore(callback: Callback<NgpSsoStoreBlob>)

    fun readDeviceIdStore(callback: Callback<NgpDeviceIdStoreBlob>)

    fun readLogoutStore(callback: Callback<LogoutStoreBlob>)

    fun writeSsoStore(blob: NgpSsoStoreBlob)

    fun writeFeatureFlagsStore(blob: FeatureFlagsBlob)

    fun writeDeviceIdStore(blob: NgpDeviceIdStoreBlob)

    fun writeLogoutStore(blob: LogoutStoreBlob)

    /**
     * isResponseValid is asked about each parsed candidate; onNgpStoreReadDone is then called
     * once.
     */
    interface Callback<T> {
        fun isResponseValid(value: T?): Boolean

        fun onNgpStoreReadDone(value: T?)
    }

    /** What every blob records: when and by which package it was written. */
    open class Blob {
        /**
         * Zero until it is set. ReadStore ranks candidates by this value and keeps the first one
         * on a tie.
         */
        var creationTimeInMs: Long = 0
        var writer: String? = null
    }

    class NgpDeviceIdStoreBlob : Blob() {
        var deviceIdToken: String? = null

        /**
         * The token is left out of the string, so logging a blob shows only the writer and the
         * time.
         */
        override fun toString() = "NgpDeviceIdStoreBlob(writer=$writer, creationTimeInMs=$creationTimeInMs)"
    }

    class NgpSsoStoreBlob : Blob() {
        var ssoToken: String? = null
    }

    class LogoutStoreBlob : Blob() {
        var sharedSignOutTime: Long = 0
        var accountGuid: String? = null
    }

    class FeatureFlagsBlob : Blob() {
        var flags: List<ProfileFeatureFlags>? = null
    }

    /**
     * The feature flags of one profile, keyed by flag name.
     */
    class ProfileFeatureFlags(var profileGuid: String? = null, var flags: Map<String, Boolean>? = null)

    companion object {
        /**
         * Builds the content-provider store, with an NgpService made from the platform context's
         * Android context.
         */
        fun create(context: PlatformClientContext, agentRepository: AgentRepository): NgpStoreApi =
            ContentProviderStore(context, NgpService(context.context))
    }
}
