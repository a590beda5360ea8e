package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlatformGame
import com.netflix.nfgsdk.internal.graphql.data.type.Game
import com.netflix.nfgsdk.internal.graphql.data.type.GatewayRequestDetails
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Selection set of the ngpCurrentPlatformGame query.
 */
object GameBillboardSelections {
  /**
   * url and key of the artwork returned for the game.
   */
  private val urlKeyFields: List<u_2> = listOf(
    o_2.a_2("url",
            GraphQLString.Companion.getType()).c(),
    o_2.a_2("key",
            GraphQLString.Companion.getType()).c()
  )

  // The artwork field is requested under the alias heroImageAsset.
  private val gameFields: List<u_2> = listOf(
    o_2.a_2("gameId",
            q_2.b(GraphQLInt.Companion.getType())).c(),
    o_2.a_2("unifiedEntityId",
            q_2.b(GraphQLID.Companion.getType())).c(),
    o_2.a_2("artwork", Artwork.Companion.getType()).a("heroImageAsset").b(listOf(n_2.a_2(Game.Companion.getArtworkImageParams()).b(w_2("imageParamsForAnimatedGameBillboard")).a())).d(urlKeyFields).c()
  )

  /**
   * game is read with gameFields, whose artwork argument refers to the name
   * imageParamsForAnimatedGameBillboard. That name has to match a variable the query declares.
   */
  private val gameWrapperFields: List<u_2> = listOf(
    o_2.a_2("game", Game.Companion.getType()).d(gameFields).c()
  )

  private val requestFields: List<u_2> = listOf(
    o_2.a_2("__typename",
            q_2.b(GraphQLString.Companion.getType())).c(),
    o_2.a_2("requestId",
            GraphQLString.Companion.getType()).c()
  )

  /**
   * Two root fields share one request: the current platform game and the gateway request details,
   * which carry requestId.
   */
  @JvmStatic
  val selections: List<u_2> = listOf(
    o_2.a_2("ngpCurrentPlatformGame",
            CurrentPlatformGame.Companion.getType()).d(gameWrapperFields).c(),
    o_2.a_2("gatewayRequestDetails",
            GatewayRequestDetails.Companion.getType()).d(requestFields).c()
  )
}
