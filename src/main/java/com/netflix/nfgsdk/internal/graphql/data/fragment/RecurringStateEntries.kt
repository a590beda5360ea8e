package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.G_2

/**
 * startDate is always required; nextStartDate may be null.
 */
data class RecurringStateEntries(
  val nextStartDate: Any?,
  val startDate: Any
) : G_2
