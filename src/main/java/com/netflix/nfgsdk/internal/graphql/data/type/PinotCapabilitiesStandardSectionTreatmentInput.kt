/*
 * Input object with two optional fields, each Absent by default and therefore left out of the
 * request unless supplied.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardSectionTreatmentInput(
  val base: Optional<UiLocale> = Optional.Absent,
  val canHandleBackgroundKinds: Optional<List<PinotBackgroundKind>> = Optional.Absent
)
