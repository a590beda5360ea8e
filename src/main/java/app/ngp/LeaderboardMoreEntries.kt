package app.ngp

/**
 * moreEntries is nullable; toString prints OnNGPLeaderboard, as LeaderboardTopEntries does.
 */
public data class LeaderboardMoreEntries(
  public val name: String,
  public val moreEntries: MoreEntries?,
) {
  override fun toString(): String = "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"
}
