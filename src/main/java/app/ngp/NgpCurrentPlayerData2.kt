/*
 * Wraps a nullable NgpCurrentPlayer, implements a0_2.a_2, and prints as Data.
 */
package app.ngp

import s5.a0_2

data class NgpCurrentPlayerData2 (
    val ngpCurrentPlayer : NgpCurrentPlayer?
) : a0_2.a_2 {
    override fun toString(): String = "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
}
