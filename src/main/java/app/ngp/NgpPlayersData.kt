/*
 * Wraps a nullable list of nullable NgpPlayerData, implements a0_2.a_2, and prints as Data.
 */
package app.ngp

import s5.a0_2

data class NgpPlayersData (
    val ngpPlayers : List<NgpPlayerData?>?
) : a0_2.a_2 {
    override fun toString(): String = "Data(ngpPlayers=$ngpPlayers)"
}
