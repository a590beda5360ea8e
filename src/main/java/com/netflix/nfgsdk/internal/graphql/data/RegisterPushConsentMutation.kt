/*
 * Builds a GraphQL mutation that sends one device's push token, app and SDK versions, and five
 * notification switches to the server. The Apollo runtime calls serializeVariables to write these
 * eight constructor values as the JSON variables that OPERATION_DOCUMENT declares. It sends the
 * document and reads the response through adapter() into Data, which holds RegisterPushConsent,
 * which holds a list of Info entries. rootField() gives the same selection as a compiled tree
 * rooted at the schema's mutation type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.data.adapter.RegisterPushConsentMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.RegisterPushConsentMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.RegisterPushConsentSelections

/**
 * Mutation that registers the device's push notification consent with the server.
 */
data class RegisterPushConsentMutation(
  val pushDeviceToken: String,
  val appVersion: String,
  val sdkVersion: String,
  val isEasyModeEnabled: Boolean,
  val isAlertEnabled: Boolean,
  val isBadgeEnabled: Boolean,
  val isSoundEnabled: Boolean,
  val isVibrateEnabled: Boolean
) : Mutation<RegisterPushConsentMutation.Data> {
  /**
   * Constant identifier, the same for every instance whatever the variable values are.
   */
  override fun id(): String = "2e5bdcc5-0bab-42a6-93c9-1228727f48d8"

  /**
   * Must stay equal to the operation name written after "mutation" in OPERATION_DOCUMENT.
   */
  override fun name(): String = "NgpRegisterPushConsent"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // The variables adapter writes the values, and the withDefaultValues flag is not passed on, so
    // it has no effect here.
    RegisterPushConsentMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * Root "data" field of the mutation type with this operation's selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type).selections(RegisterPushConsentSelections.registerPushConsent).build()

  /**
   * obj() wraps the field adapter so the response is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = RegisterPushConsentMutationResponseAdapter.set.obj()

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Prints every constructor value under the operation name rather than the class name.
   */
  override fun toString(): String =
      "NgpRegisterPushConsentMutation(pushDeviceToken=$pushDeviceToken, appVersion=$appVersion, sdkVersion=$sdkVersion, isEasyModeEnabled=$isEasyModeEnabled, isAlertEnabled=$isAlertEnabled, isBadgeEnabled=$isBadgeEnabled, isSoundEnabled=$isSoundEnabled, isVibrateEnabled=$isVibrateEnabled)"

  /**
   * Describes the result of the call of the registerPushConsent mutation.
   */
  data class RegisterPushConsent(
    val infos: List<Info?>?
  )

  /**
   * One entry of the registerPushConsent result infos.
   */
  data class Info(
    val success: Boolean?
  )

  /**
   * registerPushConsent is non-null, but its infos list, each entry and each success flag may all
   * be null, so callers must check every level.
   */
  data class Data(
  val registerPushConsent: RegisterPushConsent) : Mutation.Data

  companion object {
    /**
     * Only the eight declared variables are filled from properties; osType is a fixed ANDROID
     * literal, and $appVersion feeds both appVersion and uiVersion. The getter rebuilds the string
     * from its concatenated pieces on every access.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpRegisterPushConsent(\$pushDeviceToken: String!, \$appVersion: String!, \$sdkVersion: String!, \$isEasyModeEnabled: Boolean!,"+" \$isAlertEnabled: Boolean!, \$isBadgeEnabled: Boolean!, \$isSoundEnabled: Boolean!, \$isVibrateEnabled: Boolean!) { "+"registerPushConsent(register:"+" { pushDeviceInfo: { deviceToken: \$pushDeviceToken osType: ANDROID appVersion: \$appVersion uiVersion: \$appVersion sdkVersion:"+" \$sdkVersion isAlertEnabled: \$isAlertEnabled isBadgeEnabled: \$isBadgeEnabled isSoundEnabled: \$isSoundEnabled isVibrateEnabled: \$isVibrateEnabled"+" isEasyModeEnabled: \$isEasyModeEnabled }  } ) { infos { success } } }"
  }
}
