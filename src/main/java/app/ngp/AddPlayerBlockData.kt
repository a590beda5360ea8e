/*
 * Holds the ngpPlayerPrivacy_addPlayerBlock value, and toString prints it under the label Data
 * instead of the class name.
 */
package app.ngp

data class AddPlayerBlockData(
  val ngpPlayerPrivacy_addPlayerBlock: NgpPlayerPrivacyAddBlock,
) : s5.a0_2.a_2 {
  override fun toString(): String = "Data(ngpPlayerPrivacy_addPlayerBlock=$ngpPlayerPrivacy_addPlayerBlock)"
}
