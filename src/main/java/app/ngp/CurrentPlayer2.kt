/*
 * Holds a __typename alongside its NgpCurrentPlayerFields; toString labels the value
 * NgpCurrentPlayer.
 */
package app.ngp

public data class CurrentPlayer2(
  public val __typename: String,
  public val onNgpCurrentPlayer: NgpCurrentPlayerFields,
) {
  override fun toString(): String = "NgpCurrentPlayer(__typename=${__typename}, onNGPCurrentPlayer=$onNgpCurrentPlayer)"
}
