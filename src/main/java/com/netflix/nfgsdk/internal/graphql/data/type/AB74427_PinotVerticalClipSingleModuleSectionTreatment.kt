/*
 * Holds one shared Apollo ObjectType for the GraphQL object of this name, declared as implementing
 * the interface type that PinotBaseSectionTreatment.type() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * GraphQL type of the AB74427_PinotVerticalClipSingleModuleSectionTreatment object.
 */
public class AB74427_PinotVerticalClipSingleModuleSectionTreatment {
  public companion object {
    public val treatmentDefinition: ObjectType =
    		ObjectType.Builder("AB74427_PinotVerticalClipSingleModuleSectionTreatment").interfaces(listOf(PinotBaseSectionTreatment.type())).build()
  }
}
