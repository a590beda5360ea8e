/*
 * Builds the Apollo ObjectType for AB74427_PinotVerticalClipCardEntityTreatment once, at companion
 * initialization, with four interfaces in listOf order. getType always returns that single
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class AB74427_PinotVerticalClipCardEntityTreatment {
  companion object {
    private val metric : ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipCardEntityTreatment")
        .interfaces(listOf<InterfaceType>(VerticalClipCardEntityInterface.getType(),
        VerticalClipCardTreatmentInterface.getType(),
        PushNotificationPresented.type,
        Command.type)).build()

    fun getType() : ObjectType {
      return metric
    }
  }
}
