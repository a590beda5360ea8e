/*
 * Builds a GraphQL query for the current platform game's ids and one artwork URL and key, and for
 * the gateway's request details. The query takes a single variable,
 * imageParamsForAnimatedGameBillboard, which becomes the artwork field's params argument.
 * serializeVariables hands this query to an adapter object that writes the variable. adapter()
 * returns the parser that builds the nested Data, NgpCurrentPlatformGame, Game and HeroImageAsset
 * objects. Queries compare and hash by that one variable, and each response class compares by
 * value over all of its fields, with null fields hashing as 0.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.CacheDispatcher
import com.apollographql.apollo.api.json.JsonWriter

class CurrentGameBillboardQuery(
  val imageParamsForAnimatedGameBillboard: CacheDispatcher
) : Query<CurrentGameBillboardQuery.Data> {
  /**
   * The text comes from the companion's queryText, so the operation name inside it has to stay the
   * same as the one name() returns.
   */
  override fun document(): String = queryText()

  override fun name(): String = "currentGameBillboard"

  /**
   * The root field is "data", typed by the schema's Query type. Its selection set comes from
   * GameBillboardSelections, which Apollo uses to read and write normalized cache records, so it
   * has to list the same fields as queryText.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.netflix.nfgsdk.internal.graphql.data.type.Query.type()).
      selections(com.netflix.nfgsdk.internal.graphql.data.selections.GameBillboardSelections.selections).
      build()

  /**
   * A fixed id that stands for this exact document when the client sends ids instead of text.
   * Editing queryText while keeping this id would pair new text with an old id.
   */
  override fun id(): String = "39aa6b91-ff3b-453e-b780-1a8e1343d690"

  override fun serializeVariables(
    writer: JsonWriter,
    cache: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // withDefaults is not passed on. The adapter object gets this query as the source of the
    // variable's value.
    com.netflix.nfgsdk.internal.graphql.data.adapter.CompositeMetricsCollectorBuilder.diff(writer, this, cache)
  }

  /**
   * obj(false) wraps the data adapter as an object adapter with Apollo's buffered flag turned off.
   */
  override fun adapter(): Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlatformGameResponseAdapter.DataAdapter.obj(false)

  /**
   * Equality depends only on the variable, so two queries built with equal params count as the
   * same operation.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CurrentGameBillboardQuery) {
      return false
    }
    if (imageParamsForAnimatedGameBillboard !=
        other.imageParamsForAnimatedGameBillboard) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = 
    imageParamsForAnimatedGameBillboard.hashCode()

  override fun toString(): String =
      "CurrentGameBillboardQuery(imageParamsForAnimatedGameBillboard=$imageParamsForAnimatedGameBillboard)"

  /**
   * Both top-level fields are nullable, so one can be missing from the response while the other
   * still parses.
   */
  class Data(
    val ngpCurrentPlatformGame: NgpCurrentPlatformGame?,
    val gatewayRequestDetails: GatewayRequestDetails?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (ngpCurrentPlatformGame != other.ngpCurrentPlatformGame) {
        return false
      }
      if (gatewayRequestDetails != other.gatewayRequestDetails) {
        return false
      }
      return true
    }

    /**
     * Worked example: if ngpCurrentPlatformGame hashes to 5 and gatewayRequestDetails is null, the
     * result is 5 * 31 + 0 = 155. If both are null, it is 0.
     */
    override fun hashCode(): Int {
      var result = ngpCurrentPlatformGame?.hashCode() ?: 0
      result = result * 31 + (gatewayRequestDetails?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Data(ngpCurrentPlatformGame=$ngpCurrentPlatformGame, gatewayRequestDetails=$gatewayRequestDetails)"
  }

  class NgpCurrentPlatformGame(
    val game: Game?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NgpCurrentPlatformGame) {
        return false
      }
      if (game != other.game) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = game?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "NgpCurrentPlatformGame(game=$game)"
  }

  /**
   * gameId and unifiedEntityId are non-null, matching the query. heroImageAsset is the aliased
   * artwork field, so it can be null.
   */
  class Game(
    val gameId: Int,
    val unifiedEntityId: String,
    val heroImageAsset: HeroImageAsset?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Game) {
        return false
      }
      if (gameId != other.gameId) {
        return false
      }
      if (unifiedEntityId !=
          other.unifiedEntityId) {
        return false
      }
      if (heroImageAsset != other.heroImageAsset) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // An Int hashes to its own value. So gameId 7 starts at 7, and the next step gives 7 * 31
      // plus the hash of unifiedEntityId.
      var result = gameId.hashCode()
      result = result * 31 + unifiedEntityId.hashCode()
      result = result * 31 + (heroImageAsset?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Game(gameId=$gameId, unifiedEntityId=$unifiedEntityId, heroImageAsset=$heroImageAsset)"
  }

  class HeroImageAsset(
    val url: String?,
    val key: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is HeroImageAsset) {
        return false
      }
      if (url != other.url) {
        return false
      }
      if (key != other.key) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = url?.hashCode() ?: 0
      result = result * 31 + (key?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "HeroImageAsset(url=$url, key=$key)"
  }

  /**
   * __typename is requested explicitly in the query, which is why it is non-null while requestId
   * can be null.
   */
  class GatewayRequestDetails(
    val __typename: String,
    val requestId: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is GatewayRequestDetails) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (requestId != other.requestId) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (requestId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "GatewayRequestDetails(__typename=$__typename, requestId=$requestId)"
  }

  companion object {
    /**
     * The dollar signs are escaped so Kotlin does not read them as string templates. The variable
     * is the non-null ArtworkParams!, and artwork is aliased to heroImageAsset, which names the
     * property on Game.
     */
    fun queryText(): String = "query currentGameBillboard(\$imageParamsForAnimatedGameBillboard: ArtworkParams!) { ngpCurrentPlatformGame { game { gameId unifiedEntityId heroImageAsset: artwork(params: \$imageParamsForAnimatedGameBillboard) { url key } } } gatewayRequestDetails { __typename requestId } }"
  }
}
