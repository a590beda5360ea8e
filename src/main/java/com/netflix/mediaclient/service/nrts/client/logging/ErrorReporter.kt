package com.netflix.mediaclient.service.nrts.client.logging

import com.netflix.mediaclient.service.nrts.model.TopicEvent as NrtsEvent

/**
 * Callbacks for events and errors seen while handling NRTS messages.
 * All of them do nothing by default.
 */
interface ErrorReporter {
    /**
     * Empty bodies let an implementer override only the callbacks it cares about.
     */
    fun onEvent(event: NrtsEvent) { }
    fun onParseError(key: String, error: Throwable) { }
    fun onMissingMessages(key: String) { }
}
