/*
 * Pairs a __typename with a non-null RecurringStateEntries value. Equality needs both to match,
 * and the hash combines them as 31*type + entries.
 */
package app.ngp

import app.fragments.RecurringStateEntries

class RecurringState2(
  val __typename: String,
  val recurringStateEntries: RecurringStateEntries
){
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecurringState2) return false
    if (__typename != other.__typename) return false
    if (recurringStateEntries != other.recurringStateEntries) return false
    return true
  }

  override fun hashCode(): Int {
    // For instance, type hash 10 and entries hash 1 give 311.
    var result = __typename.hashCode()
    result = 31 * result + recurringStateEntries.hashCode()
    return result
  }

  override fun toString(): String =
      "RecurringState(__typename=$__typename, recurringStateEntries=$recurringStateEntries)"
}
