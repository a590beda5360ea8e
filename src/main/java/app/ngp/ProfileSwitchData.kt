/*
 * Wraps an optional ProfileSwitch as an a0_2.a_2 implementation, and equality follows that one
 * field.
 */
package app.ngp

import s5.a0_2

class ProfileSwitchData(
  val ngpProfileSwitch: ProfileSwitch?
):a0_2.a_2{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileSwitchData) return false
    if (ngpProfileSwitch != other.ngpProfileSwitch) return false
    return true
  }

  /**
   * A null ngpProfileSwitch hashes to 0 through Kotlin's nullable hashCode extension.
   */
  override fun hashCode(): Int = ngpProfileSwitch.hashCode()

  override fun toString(): String = "Data(ngpProfileSwitch=$ngpProfileSwitch)"
}
