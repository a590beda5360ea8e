/*
 * Builds a fixed tree of Apollo compiled selections that lists the fields requested from the
 * ngpSocial_acknowledgeFriend mutation. The mutation's single argument takes its value from the
 * operation variable "input". The result is polymorphic: __typename is selected beside inline
 * fragments, so the response is read through whichever fragment's type condition matches the
 * returned type. The lists are plain vals built once, in declaration order, when the object
 * initializes, so each list must stay declared after the lists it nests. getSelections hands out
 * the finished root.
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
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NgpSocialNotificationAwareNode
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayerMetric
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object AcknowledgeFriendSelections {

    private val readAtFields = listOf<CompiledSelection>(
      CompiledField.Builder("readAt", DateTime.type).build())

    private val idFields = listOf<CompiledSelection>(
      CompiledField.Builder("id", GraphQLID.type.notNull()).build())

    /**
     * notifications is a nullable list of non-null items, and each item carries only its nullable
     * readAt; ngpCurrentPlayer adds just the non-null id.
     */
    private val notificationFields = listOf<CompiledSelection>(
      CompiledField.Builder("notifications", NgpSocialNotificationAwareNode.type.notNull().list()).selections(readAtFields).build(),
      CompiledField.Builder("ngpCurrentPlayer", CurrentPlayerMetric.metric).selections(idFields).build())

    private val acknowledgeErrorFields = listOf<CompiledSelection>(
      CompiledField.Builder("developerMessage", GraphQLString.type).build())

    private val errorOutcomeFields = listOf<CompiledSelection>(
      CompiledField.Builder("developerMessage", GraphQLString.type).build())

    /**
     * A returned NGPSocial_AcknowledgeNotificationError matches both its own fragment and
     * NGPSocial_ErrorOutcome, whose possible types include it, so both apply; each selects
     * developerMessage, which merges into one field.
     */
    private val fragmentTypes = listOf<CompiledSelection>(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPSocial_AcknowledgeNotificationSuccess", listOf("NGPSocial_AcknowledgeNotificationSuccess")).selections(notificationFields).build(),
      CompiledFragment.Builder("NGPSocial_AcknowledgeNotificationError", listOf("NGPSocial_AcknowledgeNotificationError")).selections(acknowledgeErrorFields).build(),
      CompiledFragment.Builder("NGPSocial_ErrorOutcome", listOf("NGPSocial_AcceptInvitationError", "NGPSocial_AcknowledgeNotificationError", "NGPSocial_AddPlayerBlockError", "NGPSocial_AssociatedPlayerFriendshipLimitError", "NGPSocial_CurrentPlayerFriendshipLimitError", "NGPSocial_RejectInvitationError", "NGPSocial_RemoveFriendError", "NGPSocial_RemovePlayerBlockError", "NGPSocial_SendInvitationError", "NGPSocial_UpdatePrivacySettingsError", "NGPSocial_WithdrawInvitationError")).selections(errorOutcomeFields).build())

    private val rootField = listOf<CompiledSelection>(
      CompiledField.Builder("ngpSocial_acknowledgeFriend", AcknowledgeNotificationOutcome.type.notNull()).arguments(listOf(
          CompiledArgument.Builder(Mutation.inputArg).value(CompiledVariable("input")).build()
        )).selections(fragmentTypes).build()
    )

    @JvmStatic
    fun getSelections(): List<CompiledSelection> = rootField
}
