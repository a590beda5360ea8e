/*
 * Defines the ProfileSwitch GraphQL mutation, which asks the server to switch to a target profile,
 * optionally with an access PIN and a gameplay session id. ProfileSwitchSerializer writes the
 * variables out, and NetworkResponse.ProfileSwitchAdapter parses responses into Data. The result
 * field has two inline fragments, and __typename names the branch the server returned. The
 * nullable success and failure holders match those two branches.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.data.adapter.NetworkResponse
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProfileSwitchSerializer
import com.netflix.nfgsdk.internal.graphql.data.selections.ProfileSwitch
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSwitchFailureReason

/**
 * profileGuid is non-null because the document declares $profileGuid as ID!, while the PIN and
 * session id map to optional String variables.
 */
data class ProfileSwitchMutation(
  val profileGuid: String,
  val profileAccessPin: String?,
  val gameplaySessionId: String?,
) : Mutation<ProfileSwitchMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = NetworkResponse.ProfileSwitchAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    ProfileSwitchSerializer.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * The schema's Mutation type is written with its full package name because the simple name
   * Mutation is already taken by the imported Apollo interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
      .selections(ProfileSwitch.selections)
      .build()

  data class Data(
    val ngpProfileSwitch: NgpProfileSwitch?,
  ) : Mutation.Data

  data class NgpProfileSwitch(
    val __typename: String,
    val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
    val onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure?,
  )

  /**
   * On success, the token and profile are always present, but ngpAuthenticatedUser can be null.
   */
  data class OnNGPProfileSwitchSuccess(
    val accessToken: AccessToken,
    val ngpProfile: NgpProfile,
    val ngpAuthenticatedUser: NgpAuthenticatedUser?,
  )

  data class AccessToken(
    val token: String,
  )

  data class NgpProfile(
    val id: String,
  )

  data class NgpAuthenticatedUser(
    val id: String,
  )

  /**
   * localizedString and its value are both nullable, so a failure can arrive with only its reason
   * and no message text.
   */
  data class OnNGPProfileSwitchFailure(
    val reason: ProfileSwitchFailureReason,
    val localizedString: LocalizedString?,
  )

  data class LocalizedString(
    val value: String?,
  )

  companion object {
    const val OPERATION_ID: String = "a2cf7855-3dcb-46fb-91fc-a8457f45de48"

    /**
     * ${'$'} puts a literal dollar sign into the raw string so that $profileGuid and the other
     * variables are not read as Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
      get() = """mutation ProfileSwitch(${'$'}profileGuid: ID!, ${'$'}profileAccessPin: String, ${'$'}gameplaySessionId: String) { ngpProfileSwitch(targetProfileGuid: ${'$'}profileGuid, profileAccessPin: ${'$'}profileAccessPin, gameplaySessionId: ${'$'}gameplaySessionId) { __typename ... on NGPProfileSwitchSuccess { accessToken { token } ngpProfile { id } ngpAuthenticatedUser { id } } ... on NGPProfileSwitchFailure { reason localizedString { value } } } }"""

    const val OPERATION_NAME: String = "ProfileSwitch"
  }
}
