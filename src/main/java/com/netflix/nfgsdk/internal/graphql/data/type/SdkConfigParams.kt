/*
 * GraphQL input wrapping optional Android configuration parameters, omitted from the request while
 * Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class SdkConfigParams(
  val androidParams: Optional<AndroidSdkConfigParams?> = Optional.Absent
) {
  override fun toString(): String = "NGPSdkConfigParams(androidParams=$androidParams)"
}
