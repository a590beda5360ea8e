package com.netflix.mediaclient.service.nrts.agent

import com.netflix.mediaclient.service.nrts.api.NrtsTopic
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.z_2

/**
 * Groups a topic with its flow and the Job kept for that subscription.
 */
data class NrtsSubscription(val topic: NrtsTopic, val flow: z_2, val countJob: Job)
