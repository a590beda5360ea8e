/*
 * Pairs a reCAPTCHA site key with a timeout in milliseconds.
 */
package app.ngp

data class RecaptchaConfiguration(
    val siteKey: String,
    val timeoutMs: Int
)
