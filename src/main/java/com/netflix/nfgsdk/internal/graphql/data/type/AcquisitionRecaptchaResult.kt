package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The reCAPTCHA outcome that a login sends: the token, or the error, and how long it took.
 */
data class AcquisitionRecaptchaResult(
  val token: Optional<String?> = Optional.Absent,
  val error: Optional<String?> = Optional.Absent,
  val durationMs: Optional<Double?> = Optional.Absent,
)
