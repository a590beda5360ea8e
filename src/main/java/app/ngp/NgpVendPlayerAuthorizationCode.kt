/*
 * Holds a __typename with nullable success and error branches for the vended authorization code.
 */
package app.ngp

data class NgpVendPlayerAuthorizationCode(
  val __typename: String,
  val onNGPVendPlayerAuthorizationCodeSuccess: PlayerAuthorizationCodeSuccess?,
  val onNGPVendPlayerAuthorizationCodeError: AuthorizationCodeError?,
)
