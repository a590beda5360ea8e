/*
 * Lets a collector of notifications collect raw player rows instead. Each emitted row list is
 * converted by SocialPlayerQueries.toNotifications, using the stored scope, and then forwarded.
 */
package com.netflix.games.social.db

import kotlinx.coroutines.flow.FlowCollector
import notifications.SocialNotification
import social.relations.SocialScope

class NotificationsFlowCollector(
    private val collector: FlowCollector<List<SocialNotification>>,
    private val scope: SocialScope,
) : FlowCollector<List<SocialPlayerEntry>> {
    override suspend fun emit(value: List<SocialPlayerEntry>) {
        collector.emit(SocialPlayerQueries.toNotifications(scope, value))
    }
}
