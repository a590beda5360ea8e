/*
 * Builds one GraphQL object type descriptor that declares a single interface. It is built once
 * when the companion loads, and metric() returns that same descriptor on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SystemMetrics {
    companion object {
        private val type: ObjectType = ObjectType.Builder("AB74220_PinotButtonSectionTreatment").interfaces(
            listOf(
                ButtonSectionTreatmentInterface.type()
            )
        ).build()

        fun metric() = type
    }
}
