/*
 * Groups three named GraphQL argument definitions, sectionVersion, first and after, with the
 * PinotCarouselSection object type. That type implements three section-related interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class PushCredentialsRequested {
  public companion object Accessor {
    /**
     * Each argument is built from its name alone, so these three definitions differ only by name.
     */
    public val sectionVersion: CompiledArgumentDefinition =
        CompiledArgumentDefinition.a_2("sectionVersion").a()

    public val first: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("first").a()

    public val after: CompiledArgumentDefinition = CompiledArgumentDefinition.a_2("after").a()

    public val carouselSection: ObjectType = ObjectType.Builder("PinotCarouselSection").interfaces(listOf(SectionInterface.type,
        PaginatedSectionInterface.type, PlayerStateEvent.type)).build()
  }
}
