/*
 * Maps each config response to a Boolean that says whether a social-type feature is enabled, and
 * logs and emits one value per response.
 */
package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.ConfigResult
import com.netflix.nfgsdk.internal.graphql.data.type.RequestQueueRequestFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SocialFeatureEnabledFlow(private val flow: Flow<ConfigResult.Response>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect {
            // This is true only if some feature has type SOCIAL and enabled exactly true, so a
            // missing feature config or feature list yields false.
            val isSocialEnabled = it.featureConfig()?.features()?.any { feature ->
                feature.type == RequestQueueRequestFilter.SOCIAL && feature.enabled == true
            } ?: false

            Log.d("nf_config_agent", "socialFeatureEnabled: $isSocialEnabled")
            collector.emit(isSocialEnabled)
        }
    }
}
