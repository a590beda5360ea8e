/*
 * Holds a __typename, the required id of a player that was not found, and an optional localized
 * description. toString labels this as OnNGPPlayerNotFoundError.
 */
package app.ngp

public data class PlayerNotFoundError(
    public val __typename: kotlin.String,
    public val playerId: kotlin.String,
    public val localizedDescription: LocalizedDescription3?,
) {
    override fun toString(): kotlin.String =
        "OnNGPPlayerNotFoundError(__typename=$__typename, playerId=$playerId" +
            ", localizedDescription=$localizedDescription)"
}
