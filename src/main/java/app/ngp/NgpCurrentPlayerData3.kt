/*
 * Value wrapper around one nullable NgpCurrentPlayer, implementing a0_2.a_2.
 */
package app.ngp

import s5.a0_2

data class NgpCurrentPlayerData3(
    val ngpCurrentPlayer: NgpCurrentPlayer?
) : a0_2.a_2 {
    override fun toString(): String = "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
}
