/*
 * Fragment data carrying nothing but a string id.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class PinotZeroItemsSection(
  val id: String,
) : Fragment.Data
