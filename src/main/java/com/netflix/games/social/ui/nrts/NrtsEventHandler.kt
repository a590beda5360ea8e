/*
 * Declares the handler's calls only; initialize supplies the user agent, the database event API
 * and the relation updater that event handling works with.
 */
package com.netflix.games.social.ui.nrts

import com.netflix.games.social.db.SocialDatabaseEventsApi
import com.netflix.mediaclient.service.nrts.model.TopicEvent as NrtsTopicData
import com.netflix.mediaclient.service.user.UserAgent

/** Applies the real-time (NRTS) social events of the current profile to the social database. */
interface NrtsEventHandler {
    fun onNrtsEvent(topic: String, data: NrtsTopicData)

    fun initialize(userAgent: UserAgent, database: SocialDatabaseEventsApi, relationUpdater: NrtsRelationUpdater)
}
