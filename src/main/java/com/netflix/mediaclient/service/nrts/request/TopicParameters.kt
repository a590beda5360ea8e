package com.netflix.mediaclient.service.nrts.request

import com.netflix.mediaclient.service.nrts.impl.NrtsParametersJsonImpl

/** A topic's subscription parameters as the subscribers build them: a JSON object. */
typealias TopicParameters = NrtsParametersJsonImpl
