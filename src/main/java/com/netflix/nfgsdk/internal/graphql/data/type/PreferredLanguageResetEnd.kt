/*
 * Builds one schema object type descriptor declaring six interfaces. They are read from other type
 * classes' companion values when this companion object is first initialised.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PreferredLanguageResetEnd {
  companion object {
    val type: ObjectType =
            ObjectType.Builder("PinotEpisodicBillboardEntityTreatment")
                    .interfaces(listOf(dumpSession.type,
                            endSession.type,
                            flushPriorityEvent.type,
                            PushNotificationPresented.type,
                            PushTokenRequested.token,
                            Command.type)).build()
  }
}
