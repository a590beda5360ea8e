package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.ConfigResult

data class PlayerAgeGate(
    val minimumAllowedAgeYears: Int,
    val maximumAllowedAgeYears: Int,
) {
    /**
     * A null builder or a missing age yields 0 for that bound.
     */
    constructor(builder: ConfigResult.CompositeMetricsCollectorBuilder?) : this(
        builder?.minimumAge()?.toInt() ?: 0,
        builder?.maximumAge()?.toInt() ?: 0
    )
}
