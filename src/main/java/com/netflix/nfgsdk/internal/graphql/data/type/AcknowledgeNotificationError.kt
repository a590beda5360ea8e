/*
 * Declares the ObjectType NGPSocial_AcknowledgeNotificationError, listing
 * StringRequest.ngpSocialErrorOutcome as its only interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * NGPSocial_AcknowledgeNotificationError
 */
class AcknowledgeNotificationError {
  companion object Type {
    val type: ObjectType =
        ObjectType.Builder("NGPSocial_AcknowledgeNotificationError").interfaces(listOf(
        StringRequest.ngpSocialErrorOutcome, )).build()
  }
}
