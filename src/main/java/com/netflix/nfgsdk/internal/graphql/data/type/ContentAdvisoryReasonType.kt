/*
 * Provides the Apollo ObjectType for ContentAdvisoryReason, declared without any interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ContentAdvisoryReasonType {
  companion object {
    val metric: ObjectType = ObjectType.Builder("ContentAdvisoryReason").build()
  }
}
