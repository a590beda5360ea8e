/*
 * Holds one token string, and the default data-class toString includes its text.
 */
package app.ngp

data class RenewedAccessToken(
  val token: String
)
