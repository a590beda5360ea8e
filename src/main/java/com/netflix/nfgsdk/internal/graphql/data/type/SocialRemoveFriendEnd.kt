/*
 * Declares the Apollo object type PinotMessagingContentBlockEntityTreatment, implementing the
 * interfaces exposed as endSession.type and Command.type, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialRemoveFriendEnd {
  companion object CompositeMetrics {
    @get:JvmName("diff")
    val pinotMessagingContentBlockEntityTreatment: ObjectType =
        ObjectType.Builder("PinotMessagingContentBlockEntityTreatment").interfaces(listOf(endSession.type,
        Command.type)).build()
  }
}
