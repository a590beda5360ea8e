/*
 * Data holder for the non-null id of an authenticated user.
 */
package app.ngp

public data class NgpAuthenticatedUser(
    public val id: kotlin.String,
)
