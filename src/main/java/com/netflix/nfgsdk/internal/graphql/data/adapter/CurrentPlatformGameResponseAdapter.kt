/*
 * Converts the JSON response of the current-billboard game query into its typed result objects,
 * and back again. DataAdapter is the entry point for this conversion. Each fromJson method reads
 * the fields of one JSON object and hands any nested object to the adapter for that level, so data
 * flows Data → NgpCurrentPlatformGame → Game → HeroImageAsset, with GatewayRequestDetails read
 * alongside the game. Each adapter holds no state except its fixed list of field names, and the
 * toJson methods follow the same nesting in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery as CurrentPlatformGameQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Serves only as a namespace for the nested adapters and has no members of its own.
 */
object CurrentPlatformGameResponseAdapter {
  object HeroImageAssetAdapter : Adapter<CurrentPlatformGameQuery.HeroImageAsset> {
    /**
     * The position of each name matters, because selectName returns the index in this list that
     * the when branches below match on. Reordering the list without also changing the branches
     * would put values into the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("url",
        "key")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameQuery.HeroImageAsset {
      var url: String? = null
      var key: String? = null
      // Reads field names until selectName returns something outside the listed indexes, which
      // ends the loop. A field that never appears leaves its variable null, which is allowed here
      // because both fields are nullable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CurrentPlatformGameQuery.HeroImageAsset(
        url = url,
        key = key
      )
    }

    /**
     * Writes only the field names and their values. The surrounding braces come from the obj()
     * wrapper that the parent adapter puts around this adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentPlatformGameQuery.HeroImageAsset,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.url)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.key)
    }
  }

  object GatewayRequestDetailsAdapter : Adapter<CurrentPlatformGameQuery.GatewayRequestDetails> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename",
        "requestId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameQuery.GatewayRequestDetails {
      var typename: String? = null
      var requestId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is read with the non-null StringAdapter and is later checked by
          // missingField, which makes it the one required field of this object.
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> requestId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"requestId":"r1"} with no __typename reaches missingField and raises an
      // error instead of returning an object.
      return CurrentPlatformGameQuery.GatewayRequestDetails(
        __typename = typename ?: missingField(reader, "__typename"),
        requestId = requestId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentPlatformGameQuery.GatewayRequestDetails,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      writer.name("requestId")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.requestId)
    }
  }

  object GameAdapter : Adapter<CurrentPlatformGameQuery.Game> {
    private val RESPONSE_NAMES: List<String> = listOf("gameId",
        "unifiedEntityId", "heroImageAsset")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameQuery.Game {
      var gameId: Int? = null
      var unifiedEntityId: String? = null
      var heroImageAsset: CurrentPlatformGameQuery.HeroImageAsset? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() makes the nested adapter read inside the object's braces. nullable() makes a
          // JSON null yield null without calling the inner adapter.
          2 -> heroImageAsset = HeroImageAssetAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // gameId and unifiedEntityId are required, so missing either one makes missingField raise an
      // error. heroImageAsset may remain null.
      return CurrentPlatformGameQuery.Game(
        gameId = gameId ?: missingField(reader, "gameId"),
        unifiedEntityId = unifiedEntityId
            ?: missingField(reader, "unifiedEntityId"),
        heroImageAsset = heroImageAsset
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentPlatformGameQuery.Game,
    ) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.unifiedEntityId)
      writer.name("heroImageAsset")
      HeroImageAssetAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.heroImageAsset)
    }
  }

  object NgpCurrentPlatformGameAdapter : Adapter<CurrentPlatformGameQuery.NgpCurrentPlatformGame> {
    private val RESPONSE_NAMES: List<String> = listOf("game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameQuery.NgpCurrentPlatformGame {
      var game: CurrentPlatformGameQuery.Game? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent game still produces an NgpCurrentPlatformGame, with its game set to
          // null.
          0 -> game = GameAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CurrentPlatformGameQuery.NgpCurrentPlatformGame(
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentPlatformGameQuery.NgpCurrentPlatformGame,
    ) {
      writer.name("game")
      GameAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.game)
    }
  }

  object DataAdapter : Adapter<CurrentPlatformGameQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlatformGame",
        "gatewayRequestDetails")

    /**
     * Top-level reader for the query data. Both fields are nullable, so an empty object {}
     * produces Data with both values null instead of an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlatformGameQuery.Data {
      var ngpCurrentPlatformGame: CurrentPlatformGameQuery.NgpCurrentPlatformGame? = null
      var gatewayRequestDetails: CurrentPlatformGameQuery.GatewayRequestDetails? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpCurrentPlatformGame = NgpCurrentPlatformGameAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> gatewayRequestDetails = GatewayRequestDetailsAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CurrentPlatformGameQuery.Data(
        ngpCurrentPlatformGame = ngpCurrentPlatformGame,
        gatewayRequestDetails = gatewayRequestDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentPlatformGameQuery.Data,
    ) {
      writer.name("ngpCurrentPlatformGame")
      // The write order here mirrors RESPONSE_NAMES, so reading this output back fills the same
      // fields.
      NgpCurrentPlatformGameAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.ngpCurrentPlatformGame)
      writer.name("gatewayRequestDetails")
      GatewayRequestDetailsAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.gatewayRequestDetails)
    }
  }
}
