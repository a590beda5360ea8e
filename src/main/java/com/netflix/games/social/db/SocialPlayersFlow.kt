package com.netflix.games.social.db

import com.netflix.games.social.ui.models.diff
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every list emitted upstream to its social player models.
class SocialPlayersFlow(private val upstream: Flow<List<DtoSocialPlayerWithTerm>>) : Flow<List<diff>> {
    /**
     * Each collect call restarts the upstream flow; nothing is shared or cached between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<List<diff>>) {
        upstream.collect(SocialPlayersMapCollector(collector))
    }
}
