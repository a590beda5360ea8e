/*
 * Wraps a downstream collector, converting each incoming list with toSocialPlayers before
 * forwarding it.
 */
package com.netflix.games.social.db

import com.netflix.games.social.ui.models.diff
import kotlinx.coroutines.flow.FlowCollector

class SocialPlayersMapCollector(private val downstream: FlowCollector<List<diff>>): FlowCollector<List<DtoSocialPlayerWithTerm>> {
    override suspend fun emit(value: List<DtoSocialPlayerWithTerm>) {
        // Each upstream list produces exactly one emitted list, in arrival order.
        downstream.emit(value.toSocialPlayers())
    }
}
