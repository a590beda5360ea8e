/*
 * Holds one code string, and toString prints as OnNGPVendPlayerAuthorizationCodeSuccess.
 */
package app.ngp

data class PlayerAuthorizationCodeSuccess(
  val code: String
) {
  override fun toString(): String = "OnNGPVendPlayerAuthorizationCodeSuccess(code=$code)"
}
