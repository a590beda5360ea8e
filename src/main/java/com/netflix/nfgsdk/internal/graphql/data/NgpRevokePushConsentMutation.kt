/*
 * Defines an Apollo GraphQL mutation that withdraws push-notification consent for one device
 * token. The token is written as the only variable and the server receives the text from
 * documentString. The reply is parsed into Data, whose revokePushConsent holds a list of per-item
 * success flags.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RevokePushConsentMutationAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpRevokePushConsentMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.Sysconf

/**
 * Non-null to match the String! declaration, so a missing token cannot be sent.
 */
public data class NgpRevokePushConsentMutation(
  public val pushDeviceToken: String,
) : Mutation<NgpRevokePushConsentMutation.Data> {
  override fun id(): String = "4bfa8dd0-684e-472e-89ed-983cd5ea8713"

  override fun document(): String = documentString()

  override fun name(): String = "NgpRevokePushConsent"

  override fun adapter(): Adapter<Data> = RevokePushConsentMutationAdapter.RevokePushConsent.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    session: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    NgpRevokePushConsentMutation_VariablesAdapter.serializeVariables(writer, this, session)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type).selections(
      Sysconf.CompositeMetrics()
  ).build()

  public data class Data(
    public val revokePushConsent: RevokePushConsent,
  ) : Mutation.Data

  /**
   * The list, each entry in it, and each success flag may all be null, so a caller checking the
   * outcome must treat every level as optional.
   */
  public data class RevokePushConsent(
    public val infos: List<Info?>?,
  )

  public data class Info(
    public val success: Boolean?,
  )

  public companion object {
    /**
     * osType is fixed to ANDROID inside the text, so only the token changes between calls.
     */
    public fun documentString(): String = """
      |mutation NgpRevokePushConsent(${'$'}pushDeviceToken: String!) { revokePushConsent(revoke: { token: ${'$'}pushDeviceToken osType: ANDROID } ) { infos { success } } }
      """.trimMargin()
  }
}
