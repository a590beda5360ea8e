/*
 * Holds a __typename and two nullable outcomes, renewed and not renewed. Nothing here checks that
 * exactly one of them is set, and toString prints as RenewSSOToken.
 */
package app.ngp

data class RenewSsoToken(
  val __typename: String,
  val onSSOTokenRenewed: SsoTokenRenewedData?,
  val onSSOTokenNotRenewed: SsoTokenNotRenewedData?
) {
  override fun toString(): String =
    "RenewSSOToken(__typename=${__typename}, onSSOTokenRenewed=$onSSOTokenRenewed, onSSOTokenNotRenewed=$onSSOTokenNotRenewed)"
}
