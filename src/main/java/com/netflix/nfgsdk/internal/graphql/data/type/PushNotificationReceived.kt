/*
 * Exposes the GraphQL object type PinotCharacterSectionTreatment. Its single interface is obtained
 * by calling SectionTreatmentInterface.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PushNotificationReceived {
  public companion object Accessor {
    public val type: ObjectType = ObjectType.Builder("PinotCharacterSectionTreatment").interfaces(listOf(SectionTreatmentInterface.type())).build()
  }
}
