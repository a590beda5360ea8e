package com.netflix.games.social.ui.nrts

import com.netflix.mediaclient.service.nrts.model.NrtsData
import com.netflix.mediaclient.service.nrts.model.TopicEvent

/* The social real-time handler's names for the NRTS model's members. */

/** The event's payload. */
internal fun TopicEvent.TopicData.payload(): NrtsData = data

/** The payload's JSON object. */
internal fun NrtsData.json() = value
