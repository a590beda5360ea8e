/*
 * Wraps a non-null list of submitted integer stat values as response data and prints it under the
 * label Data.
 */
package app.ngp

import s5.a0_2

data class StatSubmitData(
    val ngpStat_submitStatValuesAsInts: List<NgpStatSubmitStatValuesAsInt>
) : a0_2.a_2 {
    override fun toString(): String = "Data(ngpStat_submitStatValuesAsInts=$ngpStat_submitStatValuesAsInts)"
}
