/*
 * Lets a collector of player lists collect row lists instead, mapping every row to a player in
 * order before forwarding the list.
 */
package com.netflix.games.social.db

import kotlinx.coroutines.flow.FlowCollector
import players.SocialPlayer
import social.relations.SocialPlayerMapper

class PlayerListFlowCollector(private val collector: FlowCollector<List<SocialPlayer>>) :
    FlowCollector<List<SocialPlayerEntry>> {
    override suspend fun emit(value: List<SocialPlayerEntry>) {
        collector.emit(value.map { SocialPlayerMapper.toPlayer(it) })
    }
}
