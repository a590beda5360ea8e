package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.MetricsUtilities
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialItem
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.user.UserSnapshot
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.nfgsdk.internal.graphql.data.MetricQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ConfigValidity
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.qoe.api.QoeMetrics
import kotlinx.coroutines.flow.Flow

/**
 * storeConfig, loadConfig and fetchMetric are suspend functions and must be called from a
 * coroutine or another suspend function.
 */
interface SdkConfigAgent : Agent {
    suspend fun storeConfig(entry: ConfigEntry)

    suspend fun loadConfig(params: Map<String, String>): String

    fun isGateEnabled(): Boolean

    fun isCollectorEnabled(): Boolean

    fun isCollectorBuilderEnabled(): Boolean

    fun cpuFrequencyMetrics(): Int

    fun isStatefulCollectorEnabled(): Boolean

    fun socialFeatureFlags(): SocialFeatureFlags

    fun trialStatus(): NGP_GameTrialStatus

    fun socialItem(): SocialItem

    fun loggerDelegateFlow(): Flow<SocialFeatureFlags>

    fun utilities(): MetricsUtilities

    fun shouldAddCollector(): Boolean

    fun isBuilt(): Boolean

    /**
     * Nullable, so callers must handle a missing gate config.
     */
    fun gateConfig(): PlayerGateConfig?

    fun itemsFlow(): Flow<SocialItem>

    fun hasMetrics(): Boolean

    fun hasDiff(): Boolean

    fun isEqual(): Boolean

    fun hasLatestDiff(): Boolean

    fun hasLatestDiffAndReset(): Boolean

    /**
     * Nullable, so callers must handle having no metric entry.
     */
    suspend fun fetchMetric(): MetricQuery.Entry?

    fun metricNames(): Collection<String>

    fun userSnapshot(): UserSnapshot

    fun validity(): ConfigValidity

    fun hasSnapshot(): Boolean

    /**
     * Nullable, so callers must handle absent QoE metrics.
     */
    fun qoeMetrics(): QoeMetrics?

    fun isStored(): Boolean

    fun isSet(): Boolean

    fun validState(): ValidState

    fun transferType(): TransferType

    fun observeErrors(): Flow<Boolean>
}
