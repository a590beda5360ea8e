/*
 * Identifies a player by id, with presence information that may be null.
 */
package app.ngp

data class OnNgpPlayer(
    val id: String,
    val presence: Presence?
) {
    override fun toString(): String = "OnNGPPlayer(id=$id, presence=$presence)"
}
