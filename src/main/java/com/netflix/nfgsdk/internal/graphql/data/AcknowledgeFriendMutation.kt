/*
 * Defines the GraphQL mutation that acknowledges friend notifications for the Apollo client and
 * the Kotlin types its response is parsed into. The client writes the input list through
 * serializeVariables, sends the document text or the fixed id, and reads the JSON reply through
 * adapter() into Data; rootField supplies the compiled selection tree for the same fields. The
 * result field pairs __typename with one nullable property per inline fragment in the document, so
 * the caller reads __typename and then the matching property.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeFriendResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeFriendMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AcknowledgeFriendSelections
import com.netflix.nfgsdk.internal.graphql.data.type.RequestFuture

/**
 * Acknowledges friend notifications; the response carries the notifications' readAt
 * and the current player's id.
 */
data class AcknowledgeFriendMutation(
  val input: List<RequestFuture>
) : Mutation<AcknowledgeFriendMutation.Data> {
  data class Data(
    val ngpSocial_acknowledgeFriend: NgpSocial_acknowledgeFriend
  ) : Mutation.Data

  /**
   * Of the three fragment properties, only the one whose type matches __typename is expected to
   * hold data; callers should check for null before using any of them.
   */
  data class NgpSocial_acknowledgeFriend(
    val __typename: String,
    val onNGPSocial_AcknowledgeNotificationSuccess: OnNGPSocial_AcknowledgeNotificationSuccess?,
    val onNGPSocial_AcknowledgeNotificationError: OnNGPSocial_AcknowledgeNotificationError?,
    val onNGPSocial_ErrorOutcome: OnNGPSocial_ErrorOutcome?
  )

  /**
   * readAt is typed Any?, so the caller must check and cast its value itself.
   */
  data class Notification(
    val readAt: Any?
  )

  data class NgpCurrentPlayer(
    val id: String
  )

  data class OnNGPSocial_AcknowledgeNotificationSuccess(
    val notifications: List<Notification>?,
    val ngpCurrentPlayer: NgpCurrentPlayer?
  )

  /**
   * This error shape and OnNGPSocial_ErrorOutcome both carry only developerMessage, so callers
   * that handle failures need to check both.
   */
  data class OnNGPSocial_AcknowledgeNotificationError(
    val developerMessage: String?
  )

  data class OnNGPSocial_ErrorOutcome(
    val developerMessage: String?
  )

  /**
   * The identifier is a fixed literal that is returned unchanged, not computed from
   * documentText().
   */
  override fun id(): String = "a95e3de8-4fd6-40e9-85e9-2ed370f5677c"

  override fun name(): String = "acknowledgeFriend"

  override fun document(): String = documentText()

  override fun serializeVariables(
    writer: JsonWriter,
    scalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // The variables adapter writes the input list under the variable name that documentText()
    // declares.
    AcknowledgeFriendMutation_VariablesAdapter.write(writer, this, scalarAdapters)
  }

  /**
   * obj() wraps the data adapter so that it reads the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> = AcknowledgeFriendResponseAdapter.AcknowledgeFriendDataAdapter.obj()

  /**
   * The root field is named "data" and typed as the schema's Mutation root, with the selections
   * this operation shares with the response adapter.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
    .selections(AcknowledgeFriendSelections.getSelections())
    .build()

  companion object {
    // ${'$'} yields a literal $ in a Kotlin string, marking GraphQL variables. The selections must
    // match the response adapter and AcknowledgeFriendSelections, or parsing fails.
    fun documentText(): String = "mutation acknowledgeFriend(${'$'}input: [NGPSocial_AcknowledgeNotificationInput!]!) { ngpSocial_acknowledgeFriend(input: ${'$'}input) { __typename ... on NGPSocial_AcknowledgeNotificationSuccess { notifications { readAt } ngpCurrentPlayer { id } } ... on NGPSocial_AcknowledgeNotificationError { developerMessage } ... on NGPSocial_ErrorOutcome { developerMessage } } }"
  }
}
