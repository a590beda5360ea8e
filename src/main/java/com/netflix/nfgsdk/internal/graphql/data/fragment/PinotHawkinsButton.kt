package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.G_2

/**
 * displayString may be null; onPress is always present and wraps an AnyAction.
 */
data class PinotHawkinsButton(
  val __typename: String,
  val displayString: String?,
  val onPress: OnPress,
): G_2 {
  data class OnPress(
    val __typename: String,
    val anyAction: AnyAction,
  )
}
