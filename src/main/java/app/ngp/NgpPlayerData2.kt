/*
 * Value wrapper around one nullable NgpPlayerData, implementing a0_2.a_2.
 */
package app.ngp

import s5.a0_2

data class NgpPlayerData2(
    val ngpPlayer: NgpPlayerData?
) : a0_2.a_2 {
    override fun toString(): String = "Data(ngpPlayer=$ngpPlayer)"
}
