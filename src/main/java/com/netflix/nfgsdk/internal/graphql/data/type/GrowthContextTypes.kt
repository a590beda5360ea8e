/*
 * Declares an empty input class and an enum with no companion, so GrowthAction offers neither a
 * schema type nor a raw-value lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

// The schema types that the growth context input (GrowthContextInput, held as
// NetworkDispatcherFactory) and its input node name and that the tree does not hold. The SDK sends
// no growth context (the player support URL is asked without one), so nothing reads or writes
// their members: they stand here by name only.

/** The user-journey node of a growth input node. */
class UserJourneyNodeInput

/** The growth action of a growth context; the tree names none of its values. */
enum class GrowthAction(val rawValue: String) {
  /**
   * The sole constant, so every GrowthAction value is this one.
   */
  UNKNOWN__("UNKNOWN__"),
}
