/*
 * Holds a GraphQL __typename alongside its ResultPayload fields; toString labels it Account.
 */
package app.ngp

import app.graphql.payloads.ResultPayload

public data class Account2(
  public val __typename: String,
  public val accountFields: ResultPayload,
) {
  override fun toString(): String = "Account(__typename=${__typename}, accountFields=$accountFields)"
}
