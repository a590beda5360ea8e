/*
 * Records a player lookup error: its type name, the player id and an optional localized
 * description.
 */
package app.ngp

data class OnNGPPlayerLookupError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescriptionText?
)
