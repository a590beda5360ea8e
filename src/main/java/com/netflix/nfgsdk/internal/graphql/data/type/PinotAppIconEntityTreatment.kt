/*
 * Declares the PinotAppIconEntityTreatment object type for Apollo with its five implemented
 * interfaces, built once and returned through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotAppIconEntityTreatment {
  public companion object {
    private val definition: ObjectType =
        ObjectType
            .Builder("PinotAppIconEntityTreatment")
            .interfaces(
                listOf(
                    EntityTreatment.type,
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
