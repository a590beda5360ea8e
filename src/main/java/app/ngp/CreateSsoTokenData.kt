/*
 * Holds the non-null string returned for createSSOToken as an a0_2.a_2 value.
 */
package app.ngp

import s5.a0_2

data class CreateSsoTokenData(
  val createSSOToken: String
) : a0_2.a_2 {
  override fun toString(): String = "Data(createSSOToken=$createSSOToken)"
}
