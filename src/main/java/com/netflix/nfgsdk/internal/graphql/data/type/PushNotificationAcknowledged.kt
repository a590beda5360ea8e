package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.N_2

public class PushNotificationAcknowledged {
  public companion object Accessor {
    /**
     * The longest list here: seven types, adding the billboard and cloud app icon treatment
     * interfaces.
     */
    public val type: N_2 = N_2.a_2("PinotCloudAppIconBillboardEntityTreatment")
        .b(listOf(BillboardTreatmentInterface.type, EntityTreatmentInterface.type,
        CloudAppIconTreatmentInterface.type, ArtworkTreatmentInterface.type,
        PushNotificationPresented.type, PushTokenRequested.type,
        Command.type)).a()
  }
}
