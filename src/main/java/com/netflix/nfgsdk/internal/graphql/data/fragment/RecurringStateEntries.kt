/*
 * Fragment data pairing a required start date with an optional next start date.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class RecurringStateEntries(
  val nextStartDate: Any?,
  val startDate: Any
) : Fragment.Data
