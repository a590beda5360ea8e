/*
 * Queries the server's SDK config through the GraphQL repository with the device's Android
 * parameters, and saves any data that comes back into the runtime config store. A response without
 * data, or a thrown exception, yields null and leaves the store untouched, so the last saved
 * config stays in place.
 */
package com.netflix.mediaclient.service.config

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.type.SdkConfigParams
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/**
 * Fetches the SDK config (NgpSdkConfig) for this device and keeps the answer in the runtime config
 * store.
 */
class SdkConfigFetcher(context: Context, private val graphQLRepository: GraphQLRepository) {
    private val store = RuntimeConfigStore(context)

    /** The server's config for these device parameters, or null when it could not be fetched. */
    suspend fun fetch(params: AndroidSdkConfigParams): NgpSdkConfigQuery.Data? {
        val data = try {
            // The params are wrapped as a present Optional, so the query always sends them rather
            // than leaving the field out.
            val response = graphQLRepository.query(NgpSdkConfigQuery(SdkConfigParams(Optional.present(params))))
            response.data ?: run {
                // Logs the GraphQL errors when there are any, and otherwise the response's
                // exception.
                Log.w(TAG, "SDK config not fetched: ${response.errors ?: response.exception}")
                null
            }
        } catch (e: Exception) {
            RuntimeConfigStore.logError("SDK config fetch failed", e)
            null
        }
        // Only non-null data reaches the store, so a failed fetch never overwrites a saved config.
        data?.let(store::save)
        return data
    }

    companion object {
        private const val TAG = "nf_sdk_config_fetcher"
    }
}

/** The SDK config that the server gives has no switch that turns the SDK off: a config that came enables it. */
val NgpSdkConfigQuery.Data.sdkEnabled: Boolean
    get() = true
