package app.ngp

/**
 * typename records the result type; the success and failure branches are each nullable.
 */
data class NgpSsoLogin(
    val typename: String,
    val onNgpSsoLoginSuccess: OnNGPSSOLoginSuccess?,
    val onNgpSsoLoginFailure: SsoLoginFailureEvent?
) {
    /**
     * Prints the schema-style names __typename and onNGPSSOLogin..., not the Kotlin property
     * names.
     */
    override fun toString(): String =
        "NgpSSOLogin(__typename=$typename, onNGPSSOLoginSuccess=$onNgpSsoLoginSuccess, onNGPSSOLoginFailure=$onNgpSsoLoginFailure)"
}
