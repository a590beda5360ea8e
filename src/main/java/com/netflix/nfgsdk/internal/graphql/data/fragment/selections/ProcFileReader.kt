/*
 * Selections for a profile: identifiers, name, flags, language, and nested icon, public identity,
 * identity configuration and player language objects. profileFields is the root, and fields
 * exposes it. The other lists are its nested selections, declared first because object properties
 * initialize in order. The configuration branch has two levels of typename-dependent fragments.
 * The outer object is either a UPI configuration holding a handle configuration, or an unavailable
 * marker with a reason. The handle configuration is in turn either a set of handle rules or its
 * own unavailable reason.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementActionType
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorReason
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.ImageObject
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayerObject
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateLocation

object ProcFileReader {
  /**
   * Only the image url is read from the profile icon's image.
   */
  private val urlFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("url", GraphQLString.type).build()
      )

  /**
   * The image argument is the operation variable profileIconSize, so every operation that uses
   * these fields must declare it.
   */
  private val imageFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("image", ImageObject.imageType.type())
      .arguments(listOf(
          CompiledArgument.Builder(AchievementActionType.profileIconType.arguments()).value(
          CompiledVariable("profileIconSize")).build()
      )).selections(urlFields).build()
      )

  private val fullHandleFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("fullHandle",
      GraphQLString.type).build()
      )

  /**
   * publicIdentity is reduced to its handle, and from that only fullHandle is read.
   */
  private val handleFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("handle",
      ParentalGateLocation.handleType.type()).selections(fullHandleFields).build()
      )

  /**
   * The length limits and the pattern may be null, but isHandleRequired must be present whenever
   * the handle configuration matches UPIHandleConfiguration.
   */
  private val handleConfigFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("handleMinLength", GraphQLInt.type).build(),
      CompiledField.Builder("handleMaxLength", GraphQLInt.type).build(),
      CompiledField.Builder("handlePattern", GraphQLString.type).build(),
      CompiledField.Builder("isHandleRequired",
      GraphQLBoolean.type.notNull()).build()
      )

  /**
   * Used by the inner FeatureConfigurationUnavailable branch. unavailableReasonFields below has
   * the same shape and serves the outer FeatureUnavailable branch.
   */
  private val reasonFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("reason", GraphQLString.type).build()
      )

  /**
   * __typename chooses between handle rules and an unavailable reason. A handle configuration of
   * any other type returns only its typename.
   */
  private val handleConfigTypes: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("UPIHandleConfiguration", listOf("UPIHandleConfiguration")).selections(
          handleConfigFields).build(),
      CompiledFragment.Builder(
          "FeatureConfigurationUnavailable", listOf("FeatureConfigurationUnavailable")).selections(
          reasonFields).build()
      )

  /**
   * Reached only through the UPIConfiguration fragment in configTypes.
   */
  private val handleConfigurationFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("handleConfiguration", ErrorReason.handleConfigurationType.type()).selections(
          handleConfigTypes).build()
      )

  /**
   * Reason string for the outer FeatureUnavailable branch.
   */
  private val unavailableReasonFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("reason", GraphQLString.type).build()
      )

  /**
   * Outer branch for publicIdentityConfiguration. UPIConfiguration leads to the handle
   * configuration above; FeatureUnavailable gives only a reason.
   */
  private val configTypes: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("UPIConfiguration",
      listOf("UPIConfiguration")).selections(handleConfigurationFields).build(),
      CompiledFragment.Builder("FeatureUnavailable", listOf("FeatureUnavailable")).selections(
          unavailableReasonFields).build()
      )

  /**
   * Both language strings are wrapped in notNull(), so an ngpPlayer object must supply both.
   */
  private val languageFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("preferredLanguageForGame",
      GraphQLString.type.notNull()).build(),
      CompiledField.Builder("defaultLanguageForGame",
      GraphQLString.type.notNull()).build()
      )

  /**
   * guid and userId are required. name, isAccountOwner, isKids, isPinLocked and primaryLanguage
   * may each be null.
   */
  private val profileFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("guid",
      GraphQLID.type.notNull()).build(),
      CompiledField.Builder("userId", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("name", GraphQLString.type).build(),
      CompiledField.Builder("isAccountOwner",
      GraphQLBoolean.type).build(),
      CompiledField.Builder("isKids",
      GraphQLBoolean.type).build(),
      CompiledField.Builder("isPinLocked",
      GraphQLBoolean.type).build(),
      CompiledField.Builder("primaryLanguage", GraphQLString.type).build(),
      CompiledField.Builder("icon",
      AchievementActionType.profileIconType.type()).selections(imageFields).build(),
      CompiledField.Builder("publicIdentity",
      FriendshipStatus.publicIdentityType.type()).selections(handleFields).build(),
      CompiledField.Builder("publicIdentityConfiguration",
      EngagementType.publicIdentityConfigurationType.type()).selections(configTypes).build(),
      CompiledField.Builder("ngpPlayer", NgpPlayerObject.ngpPlayerType.type())
      .selections(languageFields).build()
      )

  /**
   * Static accessor for Java, the same instance as profileFields.
   */
  @JvmStatic
  @get:JvmName("fields")
  val fields: List<CompiledSelection> = profileFields
}
