/*
 * Pairs a __typename with a RecurringStateEntries fragment, using the data-class equality.
 */
package app.ngp

import app.graphql.fragments.RecurringStateEntries

data class RecurringState(
  val __typename: String,
  val recurringStateEntries: RecurringStateEntries
)
