/*
 * Wraps a non-null NgpVendPlayerAuthorizationCode as an a0_2.a_2 value whose toString prints under
 * the name Data.
 */
package app.ngp

import s5.a0_2

data class PlayerAuthorizationCodeData(
  val ngpVendPlayerAuthorizationCode: NgpVendPlayerAuthorizationCode
) : a0_2.a_2 {
  override fun toString(): String = "Data(ngpVendPlayerAuthorizationCode=$ngpVendPlayerAuthorizationCode)"
}
