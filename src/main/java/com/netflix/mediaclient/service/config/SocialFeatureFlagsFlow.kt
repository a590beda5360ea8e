/*
 * Maps each config response to SocialFeatureFlags built from the snapshot's social, flag, counter
 * and collector entries, and logs and emits one value per response.
 */
package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.SocialFeatureFlag
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.ConfigResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SocialFeatureFlagsFlow(
    private val source: Flow<ConfigResult.Response>
) : Flow<SocialFeatureFlags> {

    override suspend fun collect(collector: FlowCollector<SocialFeatureFlags>) {
        source.collect {
            // Each flag falls back to false when the snapshot, its entry or its enabled value is
            // null, so a response with no snapshot emits all four flags off.
            val flags = SocialFeatureFlags(
                SocialFeatureFlag(it.snapshot()?.social?.enabled() ?: false),
                SocialFeatureFlag(it.snapshot()?.flag?.enabled() ?: false),
                SocialFeatureFlag(it.snapshot()?.counter?.enabled() ?: false),
                SocialFeatureFlag(it.snapshot()?.collector?.enabled() ?: false)
            )
            Log.d("nf_config_agent", "socialFeatureFlagsChanged: $flags")
            collector.emit(flags)
        }
    }
}
