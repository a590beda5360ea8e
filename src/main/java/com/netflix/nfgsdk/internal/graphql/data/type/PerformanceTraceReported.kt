/*
 * Declares the GraphQL object type PinotCharacterAppIconWithTrailerEntityTreatment, which
 * implements the interfaces from endSession and Command and also appears as a member of the
 * OpenView union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PerformanceTraceReported {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotCharacterAppIconWithTrailerEntityTreatment").interfaces(listOf(endSession.type,
        Command.type)).build()
  }
}
