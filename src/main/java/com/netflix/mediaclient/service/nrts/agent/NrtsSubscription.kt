/*
 * Groups a topic with the shared flow that carries its events and its countJob; as a data class,
 * equality compares all three.
 */
package com.netflix.mediaclient.service.nrts.agent

import com.netflix.mediaclient.service.nrts.model.NrtsTopic
import com.netflix.mediaclient.service.nrts.model.TopicEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

data class NrtsSubscription(val topic: NrtsTopic, val flow: MutableSharedFlow<TopicEvent>, val countJob: Job)
