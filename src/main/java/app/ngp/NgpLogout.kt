package app.ngp

/**
 * Holds a typename plus a nullable logout success value and a nullable logout failure value.
 */
data class NgpLogout(
    val __typename: String,
    val onNGPLogoutSuccess: LogoutSuccess?,
    val onNGPLogoutFailure: LogoutFailure?
)
