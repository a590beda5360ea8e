package app.ngp

/**
 * Carries the Account returned by a successful login.
 */
data class OnNGPSSOLoginSuccess(
  val account: Account,
)
