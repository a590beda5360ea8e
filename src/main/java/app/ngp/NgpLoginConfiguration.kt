/*
 * Login flow setup: a required flowKey plus optional recaptcha, login-id and password rules.
 */
package app.ngp

data class NgpLoginConfiguration(
  val flowKey: String,
  val recaptchaConfiguration: RecaptchaConfiguration?,
  val userLoginId: LoginIdValidationRules?,
  val password: Password?,
)
