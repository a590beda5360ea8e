/*
 * Exposes the GraphQL object type PinotCharacterCircleEntityTreatment. It declares only two
 * interfaces: EntityTreatmentInterface.type and Command.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PushNotificationDismissed {
  public companion object Accessor {
    public val type: ObjectType = ObjectType.Builder("PinotCharacterCircleEntityTreatment").interfaces(listOf(EntityTreatmentInterface.type,
        Command.type)).build()
  }
}
