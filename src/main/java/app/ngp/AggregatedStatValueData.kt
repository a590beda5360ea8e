/*
 * Wraps one nullable AggregatedStatValue as an a0_2.a_2 value whose toString prints under the name
 * Data.
 */
package app.ngp

import s5.a0_2

data class AggregatedStatValueData(
  val ngpStat_aggregatedStatValue: AggregatedStatValue?
) : a0_2.a_2 {
  override fun toString(): String = "Data(ngpStat_aggregatedStatValue=$ngpStat_aggregatedStatValue)"
}
