/*
 * All three objects answer with an empty list of compiled selections on every call, so a walk over
 * their roots visits no field; the suggestion object alone exposes its list as selections() rather
 * than root().
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledSelection

// The compiled selections of the notifications configuration, handle
// availability and handle suggestion operations, which the code names but does not hold (the
// tree's copies of two of them hide their field names behind a string decoder and stay out of the
// build). Only Apollo's normalized cache reads them and the SDK uses none, so they hold no fields.

object NotificationsConfigurationQuerySelections {
  fun root(): List<CompiledSelection> = emptyList()
}

object UpiHandleAvailabilitySelections {
  fun root(): List<CompiledSelection> = emptyList()
}

object UpiSuggestHandleSelections {
  fun selections(): List<CompiledSelection> = emptyList()
}
