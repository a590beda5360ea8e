/*
 * Describes the response shape of the mutation that registers push consent. The single non-null
 * field sends one nested object argument built mostly from operation variables. It reads back a
 * list of entries, each with an optional success flag.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.ZenvaDexRequestType

/**
 * Compiled selections for the registerPushConsent field.
 */
object RegisterPushConsentSelections {
  private val successFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("success", GraphQLBoolean.type).build()
  )

  /**
   * The list is not wrapped in notNull, so a null list is an accepted response.
   */
  private val infosFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("infos", ErrorType.set().list()).selections(successFields).build()
  )

  /**
   * osType is fixed to ANDROID rather than taken from a variable, and appVersion feeds both
   * appVersion and uiVersion, so the two are always sent equal. Every other key maps to a variable
   * of the same name, except deviceToken, which takes pushDeviceToken.
   */
  private val registerPushConsentFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("registerPushConsent", ZenvaDexRequestType.type.notNull()).arguments(listOf(
          CompiledArgument.Builder(Mutation.registerArg).value(mapOf(
          "pushDeviceInfo" to mapOf(
          "deviceToken" to CompiledVariable("pushDeviceToken"),
          "osType" to "ANDROID",
          "appVersion" to CompiledVariable("appVersion"),
          "uiVersion" to CompiledVariable("appVersion"),
          "sdkVersion" to CompiledVariable("sdkVersion"),
          "isAlertEnabled" to CompiledVariable("isAlertEnabled"),
          "isBadgeEnabled" to CompiledVariable("isBadgeEnabled"),
          "isSoundEnabled" to CompiledVariable("isSoundEnabled"),
          "isVibrateEnabled" to CompiledVariable("isVibrateEnabled"),
          "isEasyModeEnabled" to CompiledVariable("isEasyModeEnabled")
          )
          )).build()
      )).selections(infosFields).build()
  )

  @JvmStatic
  val registerPushConsent: List<CompiledSelection>
    get() = registerPushConsentFields
}
