/*
 * Holds a player id with its Block list. Equality and hash use both fields, so an equal id with an
 * equal list matches as a map key.
 */
package app.ngp

class CurrentPlayer3(
  val id: String,
  val blocks: List<Block>
){
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CurrentPlayer3) return false
    if (id != other.id) return false
    if (blocks != other.blocks) return false
    return true
  }

  override fun hashCode(): Int {
    // For example, id hash 2 and blocks hash 5 give 31*2+5 = 67. Int overflow wraps without error.
    var result = id.hashCode()
    result = 31 * result + (blocks.hashCode())
    return result
  }

  override fun toString(): String = "OnNGPCurrentPlayer(id=$id, blocks=$blocks)"
}
