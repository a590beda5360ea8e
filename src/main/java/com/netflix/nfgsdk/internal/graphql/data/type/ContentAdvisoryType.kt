/*
 * Builds the ContentAdvisory ObjectType, declaring as its one interface whatever
 * JSONException.putMetric() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ContentAdvisoryType {
  companion object {
    val metric: ObjectType = ObjectType.Builder("ContentAdvisory").interfaces(listOf(JSONException.putMetric())).build()
  }
}
