/*
 * Names a topic together with the parameters given for it.
 */
package com.netflix.mediaclient.service.nrts.model

import com.netflix.mediaclient.service.nrts.model.NrtsParameters as TopicParameters

data class NrtsTopic(
    val name: String,
    val parameters: TopicParameters
)
