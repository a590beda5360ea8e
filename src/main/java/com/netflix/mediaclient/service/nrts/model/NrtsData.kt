/*
 * Wraps a JSON object holding a topic's payload.
 */
package com.netflix.mediaclient.service.nrts.model

import org.json.JSONObject

data class NrtsData(
    val value: JSONObject
)
