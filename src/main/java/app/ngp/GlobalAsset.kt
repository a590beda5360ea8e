/*
 * Pairs an asset's unified entity id with artwork that may be null.
 */
package app.ngp

data class GlobalAsset(
    val unifiedEntityId: String,
    val artwork: Artwork?
)
