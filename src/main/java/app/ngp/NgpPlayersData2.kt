package app.ngp

/**
 * Wraps the player list returned as response data, which may be null.
 */
data class NgpPlayersData2(
  val ngpPlayers: List<NgpPlayer>?,
) : s5.a0_2.a_2 {
  override fun toString(): String = "Data(ngpPlayers=$ngpPlayers)"
}
