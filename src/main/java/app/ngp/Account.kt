/*
 * Pairs the GraphQL typename string with the account fields fragment data for one account.
 */
package app.ngp

import fragments.AccountFields

data class Account(
    val __typename: String,
    val accountFields: AccountFields
)
