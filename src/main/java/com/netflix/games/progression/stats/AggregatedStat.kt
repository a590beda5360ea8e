/*
 * Pairs a statistic's name with its integer value, immutably.
 */
package com.netflix.games.progression.stats

data class AggregatedStat(
  val name: String,
  val value: Int
)
