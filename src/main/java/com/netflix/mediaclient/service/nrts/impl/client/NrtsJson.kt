/*
 * Builds the Json used for NRTS requests, writing default values and leaving out null properties.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object NrtsJson {
    private fun configure(builder: JsonBuilder) {
        builder.encodeDefaults = true
        builder.useAlternativeNames = false
        builder.explicitNulls = false
    }

    /**
     * Each call builds a new instance.
     */
    @JvmStatic
    fun json(): Json = Json {
        configure(this)
    }
}
