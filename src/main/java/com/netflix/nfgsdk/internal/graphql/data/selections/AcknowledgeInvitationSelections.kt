/*
 * Builds the Apollo compiled selection tree for the ngpSocial_acknowledgeInvitation mutation as
 * nested CompiledSelection lists. Leaf lists are attached as children of fields and fragments,
 * ending in the public acknowledgeInvitation list that serves as the operation root. Kotlin
 * initializes object properties in declaration order, so each private list has to stay above any
 * list that references it. Otherwise the parent would capture a null child during initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AcknowledgeNotificationOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayerMetric
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NgpSocialNotificationAwareNode

object AcknowledgeInvitationSelections {
  private val readAtFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("readAt", DateTime.type).build()
  )

  private val idFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * Success branch: a list of non-null notification nodes, each asking only for readAt, plus the
   * current player reduced to its id.
   */
  private val notificationFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("notifications", NgpSocialNotificationAwareNode.type.notNull().list()).selections(readAtFields).build(),
      CompiledField.Builder("ngpCurrentPlayer", CurrentPlayerMetric.metric).selections(idFields).build()
  )

  /**
   * Feeds the NGPSocial_AcknowledgeNotificationError fragment below.
   */
  private val developerMessageFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("developerMessage", GraphQLString.type).build()
  )

  /**
   * Feeds the NGPSocial_ErrorOutcome fragment below. Its content matches developerMessageFields,
   * but it is kept as a separate list.
   */
  private val acknowledgeDeveloperFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("developerMessage", GraphQLString.type).build()
  )

  /**
   * The non-null __typename lets the response parser decide which fragments apply to the returned
   * object. An NGPSocial_AcknowledgeNotificationError matches both its own fragment and the
   * NGPSocial_ErrorOutcome type list, so developerMessage is requested through two paths. The
   * other ten error types in that list reach it only through NGPSocial_ErrorOutcome.
   */
  private val acknowledgeNotificationFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPSocial_AcknowledgeNotificationSuccess", listOf("NGPSocial_AcknowledgeNotificationSuccess")).selections(notificationFields).build(),
      CompiledFragment.Builder("NGPSocial_AcknowledgeNotificationError", listOf("NGPSocial_AcknowledgeNotificationError")).selections(developerMessageFields).build(),
      CompiledFragment.Builder("NGPSocial_ErrorOutcome", listOf("NGPSocial_AcceptInvitationError", "NGPSocial_AcknowledgeNotificationError", "NGPSocial_AddPlayerBlockError", "NGPSocial_AssociatedPlayerFriendshipLimitError", "NGPSocial_CurrentPlayerFriendshipLimitError", "NGPSocial_RejectInvitationError", "NGPSocial_RemoveFriendError", "NGPSocial_RemovePlayerBlockError", "NGPSocial_SendInvitationError", "NGPSocial_UpdatePrivacySettingsError", "NGPSocial_WithdrawInvitationError")).selections(acknowledgeDeveloperFields).build()
  )

  /**
   * Root selection for the mutation. The argument named by Mutation.inputArg is bound to the
   * operation variable "input", so its value comes from the variables supplied at execution. The
   * getter name gives Java callers acknowledgeInvitation().
   */
  @JvmStatic
  @get:JvmName("acknowledgeInvitation")
  val acknowledgeInvitation: List<CompiledSelection> = listOf(
      CompiledField.Builder("ngpSocial_acknowledgeInvitation", AcknowledgeNotificationOutcome.type.notNull()).arguments(listOf(
          CompiledArgument.Builder(Mutation.inputArg).value(CompiledVariable("input")).build()))
          .selections(acknowledgeNotificationFields).build()
  )
}
