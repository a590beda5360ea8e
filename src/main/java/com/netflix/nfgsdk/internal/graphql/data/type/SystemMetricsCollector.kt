/*
 * Builds one GraphQL object type descriptor that declares four interface entries. It is built once
 * when the companion loads, and every metric() call returns that same stored instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SystemMetricsCollector {
    companion object {
        private val type: ObjectType = ObjectType.Builder("AB74215_PinotEpisodicThematicEntityTreatment").interfaces(
            listOf(
                EpisodicThematicEntityInterface
                    .type,
                PushNotificationPresented.type,
                PushTokenRequested.token,
                Command.type
            )
        ).build()

        fun metric() = type
    }
}
