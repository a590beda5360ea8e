/*
 * Describes the GraphQL object type AB_PinotMultiTitleBillboardEntityTreatment and the interfaces
 * it implements, built once when the companion initializes and returned by type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AbPinotMultiTitleBillboardTreatment {
  public companion object {
    private val definition: ObjectType =
        ObjectType
            .Builder("AB_PinotMultiTitleBillboardEntityTreatment")
            .interfaces(
                listOf(
                    BillboardEntityTreatment.type,
                    MultiTitleEntityTreatment.type,
                    EntityTreatment.type,
                    AbTestEntityTreatment.type,
                    LoggerState.schema,
                    PinotEntityTreatment.type,
                    PushNotificationPresented.type,
                    PushTokenRequested.token,
                    Command.type
                )
            )
            .build()

    public val type: ObjectType
      get() = definition
  }
}
