package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.N_2

public class PushNotificationReceived {
  public companion object Accessor {
    /**
     * Its single listed type is SectionTreatmentInterface, not EntityTreatmentInterface.
     */
    public val type: N_2 = N_2.a_2("PinotCharacterSectionTreatment").b(listOf(SectionTreatmentInterface.type)).a()
  }
}
