package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.N_2

public class PushNotificationDismissed {
  public companion object Accessor {
    /**
     * Lists only EntityTreatmentInterface and Command, fewer than the other entity treatments.
     */
    public val type: N_2 = N_2.a_2("PinotCharacterCircleEntityTreatment").b(listOf(EntityTreatmentInterface.type,
        Command.type)).a()
  }
}
