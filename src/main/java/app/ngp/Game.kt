/*
 * Holds a game's integer id, its entity id string and an optional hero image.
 */
package app.ngp

data class Game(
    val gameId: Int,
    val unifiedEntityId: String,
    val heroImageAsset: HeroImageAsset?
)
