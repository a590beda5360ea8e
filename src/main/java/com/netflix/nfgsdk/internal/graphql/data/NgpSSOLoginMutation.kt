/*
 * Describes the login mutation that sends an SSO token and gets back either account data or a
 * failure, in the shape the Apollo client expects: variables out through
 * NgpSSOLoginMutationVariablesAdapter, reply in through NgpSSOLoginMutationResponseAdapter into
 * the nested classes. NgpSSOLogin carries __typename and two nullable branches:
 * OnNGPSSOLoginSuccess with the Account and its accountFields fragment, or OnNGPSSOLoginFailure
 * with a cause and an optional LocalizedString. In the query text profileIconSize appears only
 * inside the profileFields fragment, to size profile icon images, and locale only to choose the
 * language of the failure message.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSSOLoginMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSSOLoginMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpSSOLoginMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSSOLoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize

/**
 * Logs a user in using a SSO token.
 */
class NgpSSOLoginMutation(
    val ssoToken: kotlin.String,
    val profileIconSize: ProfileIconSize,
  val locale: kotlin.String?
) : Mutation<NgpSSOLoginMutation.Data> {
  /**
   * Returns the whole text from documentText, including accountFields and the profileFields
   * fragment it spreads.
   */
  override fun document(): kotlin.String = documentText()

  /**
   * A fixed identifier, the same for every instance whatever its variables.
   */
  override fun id(): kotlin.String = "301c963f-b8b4-4350-b7a3-e2f1ee98a102"

  override fun name(): kotlin.String = "NgpSSOLogin"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: kotlin.Boolean
  ) {
    // Passes this instance so the adapter can read ssoToken, profileIconSize and locale from it.
    NgpSSOLoginMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the Data adapter as an object adapter, so the reply's data object is read into one
   * Data instance.
   */
  override fun adapter(): Adapter<Data> = NgpSSOLoginMutationResponseAdapter.Data.obj()

  /**
   * Mutation is already imported from Apollo as the operation interface, so the schema's root type
   * is used here under the alias MutationType.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(NgpSSOLoginMutationSelections.root()).build()

  /**
   * ssoToken and locale compare by value, and a null locale equals only another null locale.
   */
  override fun equals(other: kotlin.Any?): kotlin.Boolean   {if(this===other) return true
        if(other !is NgpSSOLoginMutation) return false
        if(ssoToken != other.ssoToken) return false
        if(profileIconSize !== other.profileIconSize) return false
        if(locale != other.locale) return false
        return true
}

  override fun hashCode(): kotlin.Int   {
    // A null locale adds 0 through Kotlin's nullable hashCode, so the result is then 961 *
    // ssoToken.hashCode() + 31 * profileIconSize.hashCode(), wrapping on Int overflow.
    var result = ssoToken.hashCode()
    result = 31 * result + profileIconSize.hashCode()
    result = 31 * result + locale.hashCode()
    return result
}

  override fun toString(): kotlin.String   {
    return "NgpSSOLoginMutation(ssoToken=${ssoToken}, profileIconSize=${profileIconSize}, locale=${locale})"
}

  /**
   * Data returned by this mutation.
   */
  class Data(
    /**
     * Logs a user in using a SSO token.
     */
    val ngpSSOLogin: NgpSSOLogin?
  ) : Mutation.Data {
    /**
     * Two Data values with a null ngpSSOLogin are equal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean   {if(this===other) return true
        if(other !is Data) return false
        if(ngpSSOLogin != other.ngpSSOLogin) return false
        return true
}

    override fun hashCode(): kotlin.Int   {
      return ngpSSOLogin.hashCode()
    }

    override fun toString(): kotlin.String   {
      return "Data(ngpSSOLogin=${ngpSSOLogin})"
    }
  }

  /**
   * Logs a user in using a SSO token.
   */
  class NgpSSOLogin(
    val __typename: kotlin.String,
    val onNGPSSOLoginSuccess: OnNGPSSOLoginSuccess?,
    val onNGPSSOLoginFailure: OnNGPSSOLoginFailure?
  ) {
    /**
     * The query text asks for account only under NGPSSOLoginSuccess and for cause and
     * localizedString only under NGPSSOLoginFailure, so a caller tells the outcome by which branch
     * is set or by __typename.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean       {if(this===other) return true
          if(other !is NgpSSOLogin) return false
          if(__typename != other.__typename) return false
          if(onNGPSSOLoginSuccess != other.onNGPSSOLoginSuccess) return false
          if(onNGPSSOLoginFailure != other.onNGPSSOLoginFailure) return false
          return true
}

    override fun hashCode(): kotlin.Int       {
      var result = __typename.hashCode()
      result = 31 * result + onNGPSSOLoginSuccess.hashCode()
      result = 31 * result + onNGPSSOLoginFailure.hashCode()
      return result
  }

    override fun toString(): kotlin.String       {
      return "NgpSSOLogin(__typename=${__typename}, onNGPSSOLoginSuccess=${onNGPSSOLoginSuccess}, onNGPSSOLoginFailure=${onNGPSSOLoginFailure})"
    }
  }

  /**
   * account is non-null, so a success branch always carries account data.
   */
  class OnNGPSSOLoginSuccess(
    val account: Account
  ) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean       {if(this===other) return true
          if(other !is OnNGPSSOLoginSuccess) return false
          if(account != other.account) return false
          return true
}

    override fun hashCode(): kotlin.Int       {
      return account.hashCode()
    }

    override fun toString(): kotlin.String       {
      return "OnNGPSSOLoginSuccess(account=${account})"
    }
  }

  class Account(
    val __typename: kotlin.String,
    val accountFields: AccountFields
  ) {
    /**
     * accountFields is the fragment selecting ownerGuid, isNonMember, membershipStatus and every
     * profile through profileFields, whose icon URL is requested at the profileIconSize passed to
     * the mutation.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean       {if(this===other) return true
          if(other !is Account) return false
          if(__typename != other.__typename) return false
          if(accountFields != other.accountFields) return false
          return true
}

    override fun hashCode(): kotlin.Int       {
      var result = __typename.hashCode()
      result = 31 * result + accountFields.hashCode()
      return result
  }

    override fun toString(): kotlin.String       {
      return "Account(__typename=${__typename}, accountFields=${accountFields})"
    }
  }

  class OnNGPSSOLoginFailure(
    val cause: NGPSSOLoginFailureCause,
    val localizedString: LocalizedString?
  ) {
    /**
     * cause is non-null, while localizedString may be missing, so code showing an error must not
     * rely on having a message.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean       {if(this===other) return true
          if(other !is OnNGPSSOLoginFailure) return false
          if(cause !== other.cause) return false
          if(localizedString != other.localizedString) return false
          return true
}

    override fun hashCode(): kotlin.Int       {
      var result = cause.hashCode()
      result = 31 * result + localizedString.hashCode()
      return result
  }

    override fun toString(): kotlin.String       {
      return "OnNGPSSOLoginFailure(cause=${cause}, localizedString=${localizedString})"
    }
  }

  class LocalizedString(
    val value: kotlin.String?
  ) {
    /**
     * value is selected as value(locale: $locale), so its language follows the locale given to the
     * mutation; two null values are equal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean       {if(this===other) return true
          if(other !is LocalizedString) return false
          if(value != other.value) return false
          return true
}

    override fun hashCode(): kotlin.Int       {
      // A null value hashes to 0.
      return value.hashCode()
    }

    override fun toString(): kotlin.String       {
      return "LocalizedString(value=${value})"
    }
  }

  companion object {
    /**
     * Mutation text with its fragments appended; accountFields spreads profileFields, which uses
     * $profileIconSize, and each dollar sign is escaped so Kotlin does not treat the variable
     * names as string templates.
     */
    fun documentText(): kotlin.String = "mutation NgpSSOLogin(\$ssoToken: String!, \$profileIconSize: ProfileIconSize!, \$locale: String) { ngpSSOLogin(ssoToken: \$ssoToken) { __typename ... on NGPSSOLoginSuccess { account { __typename ...accountFields } } ... on NGPSSOLoginFailure { cause localizedString { value(locale: \$locale) } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: \$profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"
  }
}
