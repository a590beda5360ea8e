/*
 * Holds the optional fields of one GraphQL input object, one field per section kind. Each field is
 * wrapped in Apollo's Optional, so callers can tell a field that was left out from one that was
 * sent as an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import kotlin.Any

/**
 * Every field defaults to Optional.Absent, so a call with no arguments gives an empty input, and
 * Apollo leaves Absent fields out when it writes the object. To send a value or a null, wrap it in
 * Optional.Present.
 */
data class PlatformErrorReporter(
  val pinotCarousel: Optional<Any?> = Optional.Absent,
  val pinotGallery: Optional<NetflixTraceEventTypeTiming?> = Optional.Absent,
  val pinotList: Optional<PushNotificationType?> = Optional.Absent,
  val pinotSingleItem: Optional<TestAllocations?> = Optional.Absent,
  val pinotZeroItems: Optional<MeasurementReported?> = Optional.Absent,
  val pinotNestedCarousel: Optional<PushNotificationsRegistrationType?> = Optional.Absent,
  val ab71816_pinotContainer: Optional<Any?> = Optional.Absent,
  val ab74220_pinotHawkinsFlexLayout: Optional<Utilities?> = Optional.Absent
) {
  // Prints the GraphQL input type's name instead of the class name.
  override fun toString(): String =
    "PinotCapabilitiesBySectionInput(pinotCarousel=$pinotCarousel, pinotGallery=$pinotGallery, " +
      "pinotList=$pinotList, pinotSingleItem=$pinotSingleItem, pinotZeroItems=$pinotZeroItems, " +
      "pinotNestedCarousel=$pinotNestedCarousel, ab71816_pinotContainer=$ab71816_pinotContainer, " +
      "ab74220_pinotHawkinsFlexLayout=$ab74220_pinotHawkinsFlexLayout)"
}
