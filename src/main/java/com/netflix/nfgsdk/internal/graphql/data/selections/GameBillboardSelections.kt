/*
 * Describes, as Apollo compiled selections, which fields the ngpCurrentPlatformGame query reads,
 * alongside the gateway request details, so the runtime can parse the response and key its cache.
 * The private lists are building blocks, smallest first: urlKeyFields feeds gameFields, which
 * feeds gameWrapperFields, and the public selections list hangs that under ngpCurrentPlatformGame.
 * Object properties are initialized in declaration order, so each list must stay declared after
 * the lists it references.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ImageType
import com.netflix.nfgsdk.internal.graphql.data.type.PlatformGame
import com.netflix.nfgsdk.internal.graphql.data.type.UnhandledErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.GatewayRequestDetailsType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Selection set of the ngpCurrentPlatformGame query.
 */
object GameBillboardSelections {
  /**
   * Leaf selection for the artwork image; url and key are both nullable strings, so an image may
   * arrive with either one missing.
   */
  private val urlKeyFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("url",
            GraphQLString.type).build(),
    CompiledField.Builder("key",
            GraphQLString.type).build()
  )

  // The artwork field is requested under the alias heroImageAsset.
  private val gameFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("gameId",
            GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("unifiedEntityId",
            GraphQLID.type.notNull()).build(),
    CompiledField.Builder("artwork", ImageType.type).alias("heroImageAsset").arguments(listOf(CompiledArgument.Builder(UnhandledErrorType.params1).value(CompiledVariable("imageParamsForAnimatedGameBillboard")).build())).selections(urlKeyFields).build()
  )

  /**
   * The game field takes its type from UnhandledErrorType.game. Inside it, artwork is read under
   * the alias heroImageAsset, so the parsed data holds that key, and its argument takes its value
   * from the operation variable imageParamsForAnimatedGameBillboard.
   */
  private val gameWrapperFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("game", UnhandledErrorType.game).selections(gameFields).build()
  )

  /**
   * __typename is non-null while requestId is nullable, so details without a requestId still
   * parse.
   */
  private val requestFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
            GraphQLString.type.notNull()).build(),
    CompiledField.Builder("requestId",
            GraphQLString.type).build()
  )

  @JvmStatic
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpCurrentPlatformGame",
            PlatformGame.type).selections(gameWrapperFields).build(),
    CompiledField.Builder("gatewayRequestDetails",
            GatewayRequestDetailsType.type).selections(requestFields).build()
  )
}
