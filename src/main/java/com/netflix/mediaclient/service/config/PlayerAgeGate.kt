/*
 * Holds a player age range built from the config query's age gate, where a null gate gives 0 for
 * both bounds.
 */
package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery

data class PlayerAgeGate(
    val minimumAllowedAgeYears: Int,
    val maximumAllowedAgeYears: Int,
) {
    constructor(builder: NgpSdkConfigQuery.PlayerAgeGate?) : this(
        builder?.minimumAllowedAgeYears ?: 0,
        builder?.maximumAllowedAgeYears ?: 0
    )
}
