/*
 * Exposes one Apollo ObjectType for ab67034_PinotVerticalClipCardEntityTreatment with three
 * interfaces. These match the AB74427 variant minus PushNotificationPresented. getType returns the
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class ab67034_PinotVerticalClipCardEntityTreatment {
  companion object {
    private val metric : ObjectType = ObjectType.Builder("ab67034_PinotVerticalClipCardEntityTreatment")
        .interfaces(listOf<InterfaceType>(VerticalClipCardEntityInterface.getType(),
        VerticalClipCardTreatmentInterface.getType(),
        Command.type)).build()

    fun getType() : ObjectType {
      return metric
    }
  }
}
