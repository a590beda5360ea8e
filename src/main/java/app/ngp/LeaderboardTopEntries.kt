package app.ngp

/**
 * topEntries is nullable; toString prints OnNGPLeaderboard, as LeaderboardMoreEntries does.
 */
public data class LeaderboardTopEntries(
  public val name: String,
  public val topEntries: TopEntries?,
) {
  override fun toString(): String = "OnNGPLeaderboard(name=$name, topEntries=$topEntries)"
}
