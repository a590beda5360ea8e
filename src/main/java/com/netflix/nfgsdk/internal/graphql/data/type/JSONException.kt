/*
 * Builds the schema interface type Advisory once, in the companion, and returns that same
 * InterfaceType on each putMetric() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class JSONException {
    /**
     * Schema interface type Advisory.
     */
    companion object putMetric {
        private val advisoryType : InterfaceType = InterfaceType.Builder("Advisory").build()

        fun putMetric() : InterfaceType = advisoryType
    }
}
