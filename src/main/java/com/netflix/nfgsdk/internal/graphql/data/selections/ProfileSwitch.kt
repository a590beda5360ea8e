/*
 * Describes the response shape of the ngpProfileSwitch mutation field, whose outcome's concrete
 * type is told apart by __typename. A success carries an access token, the target profile's id and
 * an optional authenticated user id. A failure carries a required reason and an optional localized
 * message. The leaf lists are declared first and composed upward into profileSwitchSelections and
 * then selections, an order needed because object properties initialise top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessToken
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAuthenticatedUser
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProfileSwitchOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProfile
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSwitchFailureReason

/**
 * Selections of the `ngpProfileSwitch` field.
 */
object ProfileSwitch {
  /**
   * accessToken and its token are both marked non-null, so a success response has to include them
   * to parse.
   */
  private val tokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("token", GraphQLString.type.notNull())
      .build()
  )

  private val profileIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull())
      .build()
  )

  /**
   * This has the same shape as profileIdSelections but is attached to the nullable
   * ngpAuthenticatedUser, so the user id may be absent while the profile id may not.
   */
  private val userIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull())
      .build()
  )

  private val successSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("accessToken", NGPAccessToken.type().notNull())
      .selections(tokenSelections)
      .build(),
    CompiledField.Builder("ngpProfile", NGPProfile.metric.notNull())
      .selections(profileIdSelections)
      .build(),
    CompiledField.Builder("ngpAuthenticatedUser", NGPAuthenticatedUser.type)
      .selections(userIdSelections)
      .build()
  )

  private val valueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("value", GraphQLString.type)
      .build()
  )

  /**
   * reason is required, but localizedString and its value are both nullable, so a failure may
   * arrive without any displayable text.
   */
  private val failureSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("reason", ProfileSwitchFailureReason.type.notNull())
      .build(),
    CompiledField.Builder("localizedString", LocalizedString.type)
      .selections(valueSelections)
      .build()
  )

  /**
   * A response that matches neither fragment condition yields only __typename, so callers must
   * allow for an outcome that is neither success nor failure.
   */
  private val profileSwitchSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
      .build(),
    CompiledFragment.Builder("NGPProfileSwitchSuccess", listOf("NGPProfileSwitchSuccess"))
      .selections(successSelections)
      .build(),
    CompiledFragment.Builder("NGPProfileSwitchFailure", listOf("NGPProfileSwitchFailure"))
      .selections(failureSelections)
      .build()
  )

  /**
   * The three arguments are defined on Mutation and bound from the gameplaySessionId,
   * profileAccessPin and profileGuid variables.
   */
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpProfileSwitch", NGPProfileSwitchOutcome.type)
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.gameplaySessionIdArg2).value(CompiledVariable("gameplaySessionId")).build(),
        CompiledArgument.Builder(Mutation.profileAccessPinArg).value(CompiledVariable("profileAccessPin")).build(),
        CompiledArgument.Builder(Mutation.targetProfileGuidArg).value(CompiledVariable("profileGuid")).build()
      ))
      .selections(profileSwitchSelections)
      .build()
  )
}
