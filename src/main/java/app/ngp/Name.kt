/*
 * Boxes an optional string. Two instances are equal when their values match, and a null value
 * hashes to 0 instead of throwing.
 */
package app.ngp

class Name(
  val value: String?
){
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Name) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int = value.hashCode()

  override fun toString(): String = "Name(value=$value)"
}
