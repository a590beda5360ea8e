/*
 * Lets a collector of optional players collect optional rows instead, mapping each row to a player
 * and passing null through as null.
 */
package com.netflix.games.social.db

import kotlinx.coroutines.flow.FlowCollector
import players.SocialPlayer
import social.relations.SocialPlayerMapper

class PlayerFlowCollector(private val collector: FlowCollector<SocialPlayer?>) :
    FlowCollector<SocialPlayerEntry?> {
    override suspend fun emit(value: SocialPlayerEntry?) {
        collector.emit(value?.let { SocialPlayerMapper.toPlayer(it) })
    }
}
