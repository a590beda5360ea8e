package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.K_2
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpRevokePushConsentMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpRevokePushConsentMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpRevokePushConsentMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import t2.g_2

/**
 * pushDeviceToken is the only variable. The document fixes osType to ANDROID, so no other platform
 * can be chosen here.
 */
public data class NgpRevokePushConsentMutation(
  public val pushDeviceToken: String,
) : K_2<NgpRevokePushConsentMutation.Data> {
  override fun id(): String = "4bfa8dd0-684e-472e-89ed-983cd5ea8713"

  override fun document(): String = documentString()

  override fun name(): String = "NgpRevokePushConsent"

  override fun adapter(): a_2<Data> = b_2.d(NgpRevokePushConsentMutation_ResponseAdapter.Data, false)

  override fun serializeVariables(
    writer: g_2,
    session: x_2,
    withDefaultValues: Boolean,
  ) {
    NgpRevokePushConsentMutation_VariablesAdapter.serializeVariables(writer, this, session)
  }

  override fun rootField(): o_2 = o_2.a_2("data", MutationType.Companion.compiledType()).d(
      NgpRevokePushConsentMutationSelections.root()
  ).c()

  /**
   * revokePushConsent is non-null, but both infos and each success may be null. A missing value is
   * not the same as success = false.
   */
  public data class Data(
    public val revokePushConsent: RevokePushConsent,
  ) : com.apollographql.apollo.api.Operation.Data

  public data class RevokePushConsent(
    public val infos: List<Info>?,
  )

  public data class Info(
    public val success: Boolean?,
  )

  public companion object {
    /**
     * The token is sent inside the inline revoke input object, so changing its shape means
     * changing this string, not the variables adapter.
     */
    public fun documentString(): String = """
      |mutation NgpRevokePushConsent(${'$'}pushDeviceToken: String!) { revokePushConsent(revoke: { token: ${'$'}pushDeviceToken osType: ANDROID } ) { infos { success } } }
      """.trimMargin()
  }
}
