/*
 * Describes the SDK's runtime settings as a tree of immutable data classes. Settings is the root;
 * CacheOptions, Limits, FilterSet and MetricsSettings are its sections, and Backoff, FilterRule
 * and the four toggle types sit one level further down. Settings makes every section optional,
 * while each section type requires all of its own fields, so a section is either present whole or
 * absent. No method here reads or changes the values; equality and copying come from the data
 * classes.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.AuthTokenType
import com.netflix.nfgsdk.internal.graphql.data.type.CachePolicy
import com.netflix.nfgsdk.internal.graphql.data.type.CacheType
import com.netflix.nfgsdk.internal.graphql.data.type.CancelState
import com.netflix.nfgsdk.internal.graphql.data.type.HostLocation
import com.netflix.nfgsdk.internal.graphql.data.type.RequestQueueRequestFilter as RequestFilter

/**
 * The SDK's runtime config settings that the config agent keeps on the device (ConfigStore, as JSON):
 * every member is nullable, so a stored config that lacks one falls back to the default's.
 */
object NgpConfig {
    /**
     * All members default to null, so Settings() with no arguments is a config that sets nothing.
     * Two Settings are equal only when every member matches.
     */
    data class Settings(
        val cacheOptions: CacheOptions? = null,
        val limits: Limits? = null,
        val hostLocation: HostLocation? = null,
        val cacheType: CacheType? = null,
        val verbose: Boolean? = null,
        val warnings: Boolean? = null,
        val overrideIsTwPLive: Boolean? = null,
        val strictPartnerValidation: Boolean? = null,
        val filters: FilterSet? = null,
        val cancelState: CancelState? = null,
        val metricsSettings: MetricsSettings? = null,
        val jurisdiction: String? = null,
        val authTokenType: AuthTokenType? = null,
        val region: String? = null,
        val mode: String? = null,
        val enabled: Boolean? = null,
        val ttl: Long? = null,
    )

    /**
     * Unlike Settings, none of these fields has a default, so every one must be given when a
     * CacheOptions is built.
     */
    data class CacheOptions(
        val verbose: Boolean,
        val disk: Boolean,
        val breakStoreOnUserSwitch: Boolean,
        val allowProcessScopeOverwrite: List<String>,
        val backoff: Backoff,
        val ttlSeconds: Int,
        val copyPolicy: CachePolicy,
    )

    data class Backoff(val maxDelay: Int, val multiplier: Int, val exponent: Int)

    data class Limits(
        val recoveryMaxRetryTimes: Int,
        val recoveryDelayMs: Int,
        val maxEntries: Int,
        val maxEntrySize: Int,
        val maxRequests: Int,
        val maxRequestSize: Int,
    )

    /**
     * Rules keep their list order, and nothing here removes duplicate filters.
     */
    data class FilterSet(val filters: List<FilterRule>)

    data class FilterRule(val filter: RequestFilter, val enabled: Boolean)

    data class MetricsSettings(
        val setToggle: SetToggle,
        val getToggle: EqualsToggle,
        val modifyToggle: SnapshotToggle,
        val userMetrics: CollectorToggle,
    )

    data class SetToggle(val enabled: Boolean)

    data class EqualsToggle(val enabled: Boolean)

    data class SnapshotToggle(val enabled: Boolean)

    data class CollectorToggle(val enabled: Boolean)
}
