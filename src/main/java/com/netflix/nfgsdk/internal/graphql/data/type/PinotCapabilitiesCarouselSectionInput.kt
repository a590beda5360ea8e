/*
 * Carries the input fields for a carousel section.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Both fields default to Absent, so they are left out unless set.
 */
data class PinotCapabilitiesCarouselSectionInput(
  val base: Optional<UserInput?> = Optional.Absent,
  val canHandleInfiniteScroll: Optional<Boolean?> = Optional.Absent,
)
