/*
 * Describes a GraphQL query that fetches the account and its profiles in one request. Its only
 * variable, profileIconSize, is written by the variables adapter and picks the icon image size
 * inside the profileFields fragment. The query text carries both the accountFields and
 * profileFields fragments after the operation, so document() sends them together. The response
 * adapter parses the reply into Data, whose Account keeps the fragment fields in AccountFields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RefreshAccountQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.RefreshAccountQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.selections.RefreshAccountQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Non-null to match ProfileIconSize! in the text; the one size applies to every profile's icon.
 */
public data class RefreshAccountQuery(
  public val profileIconSize: ProfileIconSize,
) : Query<RefreshAccountQuery.Data> {
  public override fun document(): String = queryText()

  public override fun name(): String = "RefreshAccount"

  public override fun id(): String =
      "dc65a331-4c47-4eae-8586-3ad293232654"

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    RefreshAccountQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  public override fun adapter(): Adapter<Data> {
    return RefreshAccountQueryResponseAdapter.Data.obj()
  }

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.netflix.nfgsdk.internal.graphql.data.type.Query.type()).selections(RefreshAccountQuerySelections.root()).build()

  /**
   * account is nullable, so callers must handle a reply without an account.
   */
  public data class Data(
    public val account: Account?,
  ) : Query.Data

  /**
   * The fragment is stored whole in accountFields, not flattened into separate properties here.
   */
  public data class Account(
    public val __typename: String,
    public val accountFields: AccountFields,
  )

  public companion object {
    /**
     * profileFields is reached through accountFields' profiles, and its image(size:
     * $profileIconSize) argument uses the operation's variable.
     */
    public fun queryText(): String = "query RefreshAccount(\$profileIconSize: ProfileIconSize!) { account { __typename ...accountFields } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: \$profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"
  }
}
