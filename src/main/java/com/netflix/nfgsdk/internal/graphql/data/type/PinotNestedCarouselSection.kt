/*
 * Holds the single Apollo descriptor for PinotNestedCarouselSection, declared to implement the
 * entity, section and carousel section interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNestedCarouselSection {
  companion object {
    private val TYPE: ObjectType = ObjectType.Builder("PinotNestedCarouselSection").interfaces(listOf(EntityInterface.type(), SectionInterface.type(), CarouselSectionInterface.type())).build()

    fun nestedCarouselSection(): ObjectType = TYPE
  }
}
