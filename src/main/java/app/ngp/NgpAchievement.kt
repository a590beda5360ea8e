/*
 * Pairs a __typename with an Achievement, and equals, hashCode and toString are the data-class
 * defaults.
 */
package app.ngp

import app.graphql.fragments.Achievement

data class NgpAchievement(
  val __typename: String,
  val achievement: Achievement
)
