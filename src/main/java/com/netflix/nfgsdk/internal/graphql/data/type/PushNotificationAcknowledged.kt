/*
 * Exposes the object type PinotCloudAppIconBillboardEntityTreatment with seven interfaces. These
 * are the five shared by other entity treatments plus the billboard and cloud app icon treatment
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PushNotificationAcknowledged {
  public companion object Accessor {
    public val type: ObjectType = ObjectType.Builder("PinotCloudAppIconBillboardEntityTreatment")
        .interfaces(listOf(BillboardTreatmentInterface.type, EntityTreatmentInterface.type,
        CloudAppIconTreatmentInterface.type, ArtworkTreatmentInterface.type,
        PushNotificationPresented.type, PushTokenRequested.token,
        Command.type)).build()
  }
}
