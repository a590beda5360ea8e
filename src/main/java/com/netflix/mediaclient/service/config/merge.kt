package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.ConfigData.Limits
import com.netflix.nfgsdk.internal.graphql.data.ConfigData.Settings

// Values set in [to] take precedence; unset ones fall back to [from].
fun merge(
    to: Settings,
    from: Settings
) = Settings(
    limits = if(to.limits != null) from.limits?.let { fromLimits ->
        Limits(
            isEnabled = to.limits.isEnabled ?: fromLimits.isEnabled,
            isCollecting = to.limits.isCollecting ?: fromLimits.isCollecting,
            isStrict = to.limits.isStrict ?: fromLimits.isStrict,
            labels = to.limits.labels ?: fromLimits.labels,
            mode = to.limits.mode ?: fromLimits.mode,
            retries = to.limits.retries ?: fromLimits.retries,
            validity = to.limits.validity ?: fromLimits.validity
        )
    } ?: to.limits else from.limits,
    plan = to.plan ?: from.plan,
    isActive = to.isActive?: from.isActive,
    isVisible = to.isVisible?: from.isVisible,
    isPaused = to.isPaused ?: from.isPaused,
    isMuted = to.isMuted ?: from.isMuted,
    host = to.host ?: from.host,
    cache = to.cache ?: from.cache,
    source = to.source ?: from.source,
    cancellation = to.cancellation ?: from.cancellation,
    snapshot = to.snapshot ?: from.snapshot,
    counter = to.counter ?: from.counter,
    token = to.token ?: from.token
)
