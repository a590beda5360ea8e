/*
 * Holds a button fragment: its typename, an optional display string and a required OnPress wrapper
 * whose anyAction has the aliased CompositeMetricsCollector type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetricsCollector as AnyAction

data class PinotHawkinsButton(
  val __typename: String,
  val displayString: String?,
  val onPress: OnPress,
): Fragment.Data {
  data class OnPress(
    val __typename: String,
    val anyAction: AnyAction,
  )
}
