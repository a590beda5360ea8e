/*
 * Exposes the Apollo ObjectType for RevokePushConsentResponse, built once in the companion and
 * returned by getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NotificationSource {
  companion object putMetric {
    private val revokePushConsent: ObjectType = ObjectType.Builder("RevokePushConsentResponse").build()

    fun getMetric() = revokePushConsent
  }
}
