/*
 * Builds the GraphQL object type descriptor once, at companion initialisation, and putMetric()
 * hands back that same cached instance each time.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: PinotTextWithChevronButton
class EditProfile {
  companion object CompositeMetrics {
    private val diff: ObjectType = ObjectType.Builder("PinotTextWithChevronButton").build()

    fun putMetric(): ObjectType {
        return diff
    }
  }
}
