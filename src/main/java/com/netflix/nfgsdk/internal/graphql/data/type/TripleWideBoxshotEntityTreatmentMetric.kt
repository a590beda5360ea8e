/*
 * Describes GraphQL object type PinotTripleWideBoxshotEntityTreatment and the two interfaces it
 * implements, which lets interface fragments match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class TripleWideBoxshotEntityTreatmentMetric {
  public companion object Shortcut {
    public val metric: ObjectType = ObjectType.Builder("PinotTripleWideBoxshotEntityTreatment")
        .interfaces(listOf(EntityTreatment.type, Command.type)).build()
  }
}
