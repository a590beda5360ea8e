/*
 * Builds a new Settings member by member with the elvis operator; neither input is changed.
 */
package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.NgpConfig

/** Merges a stored config over the defaults: each member that the stored one sets wins, the others come from the defaults. */
object ConfigMerger {
    /**
     * The first argument wins. With to.ttl null and from.ttl set, the result takes from.ttl; with
     * both set it takes to.ttl; with both null it stays null. A false or zero in to is kept, since
     * only null falls back.
     */
    fun merge(to: NgpConfig.Settings, from: NgpConfig.Settings): NgpConfig.Settings = NgpConfig.Settings(
        cacheOptions = to.cacheOptions ?: from.cacheOptions,
        limits = to.limits ?: from.limits,
        hostLocation = to.hostLocation ?: from.hostLocation,
        cacheType = to.cacheType ?: from.cacheType,
        verbose = to.verbose ?: from.verbose,
        warnings = to.warnings ?: from.warnings,
        overrideIsTwPLive = to.overrideIsTwPLive ?: from.overrideIsTwPLive,
        strictPartnerValidation = to.strictPartnerValidation ?: from.strictPartnerValidation,
        filters = to.filters ?: from.filters,
        cancelState = to.cancelState ?: from.cancelState,
        metricsSettings = to.metricsSettings ?: from.metricsSettings,
        jurisdiction = to.jurisdiction ?: from.jurisdiction,
        authTokenType = to.authTokenType ?: from.authTokenType,
        region = to.region ?: from.region,
        mode = to.mode ?: from.mode,
        enabled = to.enabled ?: from.enabled,
        ttl = to.ttl ?: from.ttl,
    )
}
