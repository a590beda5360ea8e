/*
 * Builds one object type descriptor with six interfaces. The last three match the last three of
 * PreferredLanguageResetEnd, while the first three differ.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PreferredLanguageSetEnd {
  companion object {
    val type: ObjectType =
            ObjectType.Builder("PinotEpisodicPodcastEntityTreatment")
                    .interfaces(listOf(logPriorityEvent.type,
                            LoggerState.schema,
                            addPendingContexts.type,
                            PushNotificationPresented.type,
                            PushTokenRequested.token,
                            Command.type)).build()
  }
}
