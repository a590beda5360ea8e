/*
 * Describes, as Apollo compiled selections, the field tree under ngpCurrentPlatformGame: its
 * release status, sunset details, signup config and a game with its artwork. The private lists are
 * declared before the lists that use them. Object properties are initialized top-down, so each
 * child list is already built when its parent reads it. The public query list is the root that
 * holds the whole tree. The artwork argument is a literal map, not a variable, so every request
 * made from this tree asks for the same image shape.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ImageType
import com.netflix.nfgsdk.internal.graphql.data.type.PlatformGame
import com.netflix.nfgsdk.internal.graphql.data.type.UnhandledErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.NGPGameSunsetType
import com.netflix.nfgsdk.internal.graphql.data.type.Logger
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GameReleaseStatus

object CurrentPlatformGameQuery {
  private val ngpGameSunsetSelections1 = listOf(
      CompiledField.Builder("ngpSunsetDate", DateTime.type).build(),
      CompiledField.Builder("ngpDisplaySunsetWarning", GraphQLBoolean.type).build()
  )

  private val ngpSignupConfigSelections1 = listOf(
      CompiledField.Builder("gameTrialStatus", NGP_GameTrialStatus.schema).build()
  )

  private val artworkSelections1 = listOf(
      CompiledField.Builder("url", GraphQLString.type).build(),
      CompiledField.Builder("key", GraphQLString.type).build()
  )

  /**
   * Literal value for the artwork argument: an APP_ICON in WEBP with width 200, matched CLOSEST
   * and scaled DEFAULT. The inner map is sent as a nested input object under dimension.
   */
  private val artworkSelections = mapOf(
      "artworkType" to "APP_ICON",
      "format" to "WEBP",
      "dimension" to mapOf(
          "width" to 200,
          "matchStrategy" to "CLOSEST",
          "scaleStrategy" to "DEFAULT"
      )
  )

  /**
   * Only gameId and hasBeenPlayed are wrapped in notNull; title and artwork may come back null.
   * Artwork pairs the fixed argument map with its own url and key sub-selection.
   */
  private val gameSelections1 = listOf(
      CompiledField.Builder("gameId", GraphQLInt.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("artwork", ImageType.type).arguments(listOf(
              CompiledArgument.Builder(UnhandledErrorType.params1).value(artworkSelections).build()
          )).selections(artworkSelections1).build(),
      CompiledField.Builder("hasBeenPlayed", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * Each object-typed child here has its own selection list, so only the listed subfields are
   * requested for it.
   */
  private val ngpCurrentPlatformGameSelections1 = listOf(
      CompiledField.Builder("ngpReleaseStatus", GameReleaseStatus.type).build(),
      CompiledField.Builder("ngpGameSunset", NGPGameSunsetType.type).selections(ngpGameSunsetSelections1).build(),
      CompiledField.Builder("ngpSignupConfig", Logger.getMetric()).selections(ngpSignupConfigSelections1).build(),
      CompiledField.Builder("game", UnhandledErrorType.game).selections(gameSelections1).build()
  )

  /**
   * JvmStatic with JvmName exposes this root list to Java as a static getter called set.
   */
  @JvmStatic
  @get:JvmName("set")
  val query: List<CompiledSelection> = listOf(
      CompiledField.Builder("ngpCurrentPlatformGame", PlatformGame.type).selections(ngpCurrentPlatformGameSelections1).build()
  )
}
