/*
 * Login result tagged by __typename, with nullable success and failure fields.
 */
package app.ngp

public data class NgpLogin(
    public val __typename: kotlin.String,
    public val onLoginSuccess: LoginSuccess?,
    public val onLoginFailure: LoginFailure?,
)
