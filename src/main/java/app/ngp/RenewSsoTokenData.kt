/*
 * Wraps a nullable RenewSsoToken as an a0_2.a_2 value whose toString prints under the name Data.
 */
package app.ngp

import s5.a0_2

data class RenewSsoTokenData(
  val renewSSOToken: RenewSsoToken?
) : a0_2.a_2 {
  override fun toString(): String = "Data(renewSSOToken=$renewSSOToken)"
}
