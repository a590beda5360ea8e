/*
 * Value-equal input that carries a single required player id string.
 */
package app.media

data class NGPFriendship_RemoveFriendInput(
    val playerId: String,
)
