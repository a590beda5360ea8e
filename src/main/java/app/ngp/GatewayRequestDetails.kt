/*
 * Data holder pairing a GraphQL __typename with a nullable requestId.
 */
package app.ngp

public data class GatewayRequestDetails(
    public val __typename: kotlin.String,
    public val requestId: kotlin.String?,
)
