/*
 * Converts the JSON of the NgpPlayersPresenceQuery response to and from its Kotlin model classes
 * through Apollo's fromJson and toJson adapter contract. Data reads the ngpPlayers array and hands
 * each element to NgpPlayer. NgpPlayer reads __typename, then rewinds the buffered element so that
 * each fragment adapter matching that type reads the same object again. OnNGPPlayer descends into
 * Presence and then App, while each of the two error fragments reads its own description object.
 * Each fromJson walks the object with selectName against a fixed names list and leaves absent
 * fields null unless they are required; none of the toJson methods opens or closes a JSON object,
 * because the obj() wrappers around nested adapters do that.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageContainer
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageContainerAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PresenceStatusAdapter

/**
 * Holds one stateless adapter object per selection set of the query; nested objects refer to each
 * other by name at their obj() call sites.
 */
public object NgpPlayersQueryResponseAdapter {
  public object App : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.App> {
    /**
     * The position of each key in names is the index that the when branches below match, so
     * reordering this list without reordering the branches would store values in the wrong
     * variables.
     */
    private val names: List<String> = listOf("type", "title")

    /**
     * Both keys are read as nullable, so a missing or null type or title only yields a null
     * property; no field here is required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.App {
      var poolHitRate: ImageLoaderImageContainer? = null
      var pageMisses: String? = null

      // selectName gives the index in names of the next key it matches; any other result, such as
      // reaching the end of the object, breaks the loop and falls through to building the result.
      while (true) {
        when (reader.selectName(names)) {
          0 -> poolHitRate = ImageContainerAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> pageMisses = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.App(poolHitRate, pageMisses)
    }

    /**
     * Writes the two keys in names order inside braces supplied by the enclosing obj() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.App,
    ) {
      writer.name("type")
      ImageContainerAdapter.nullable().toJson(writer, customScalarAdapters,
          `value`.type)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          `value`.title)
    }
  }

  /**
   * Reads the response data, whose single key holds the player list.
   */
  public object Data :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.Data> {
    private val names: List<String> = listOf("ngpPlayers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.Data {
      var stats: List<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.NgpPlayer>? = null

      while (true) {
        when (reader.selectName(names)) {
          // obj(true) buffers each array element in memory, which NgpPlayer.fromJson needs because
          // it calls rewind to reread the element for every matching fragment. If ngpPlayers is
          // null or absent, stats stays null.
          0 -> stats = NgpPlayer.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.Data(stats)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.Data,
    ) {
      writer.name("ngpPlayers")
      // Uses the same adapter chain as fromJson, so a written value reads back into the same
      // shape.
      NgpPlayer.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, `value`.ngpPlayers)
    }
  }

  /**
   * Reads the description object of a not-found error; an object without a value key yields a
   * description whose value is null.
   */
  public object NotFoundErrorDescription : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.LocalizedDescription> {
    private val names: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.LocalizedDescription {
      var set: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> set = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.LocalizedDescription(set)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.LocalizedDescription,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          `value`.value)
    }
  }

  /**
   * Same single optional value key as NotFoundErrorDescription, but it builds
   * LocalizedDescription1, the type the lookup-error fragment holds.
   */
  public object LookupErrorDescription : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.LocalizedDescription1> {
    private val names: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.LocalizedDescription1 {
      var update: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> update = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.LocalizedDescription1(update)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.LocalizedDescription1,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          `value`.value)
    }
  }

  /**
   * Reads one polymorphic player entry. The first pass decodes only __typename, and the fragment
   * adapters read every other key after a rewind.
   */
  public object NgpPlayer : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.NgpPlayer> {
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.NgpPlayer {
      var upsert: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayerLookupError? = null
      var `field$__typename`: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> `field$__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only __typename picks the fragments, so an entry without it cannot be decoded and the
      // exception propagates out through Data.fromJson.
      if (`field$__typename` == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each fragment matching the typename is read again from the start of the object.
      var onNGPPlayer: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayer? = null
      // evaluate is true when the typename is one of the listed types. For example, typename
      // NGPPlayer makes only this branch run, so onNGPPlayer is filled and both error fragments
      // stay null.
      if (possibleTypes("NGPPlayer").evaluate(customScalarAdapters.falseVariables, `field$__typename`, customScalarAdapters.deferredFragmentIdentifiers,
          null)) {
        reader.rewind()
        onNGPPlayer = OnNGPPlayer.fromJson(reader, customScalarAdapters)
      }

      var onNGPPlayerNotFoundError:
          com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayerNotFoundError? = null
      // For typename NGPPlayerNotFoundError only this check passes. That fragment requires
      // playerId, so an entry of this type without playerId fails here even though the first pass
      // succeeded.
      if (possibleTypes("NGPPlayerNotFoundError").evaluate(customScalarAdapters.falseVariables, `field$__typename`, customScalarAdapters.deferredFragmentIdentifiers,
          null)) {
        reader.rewind()
        onNGPPlayerNotFoundError = OnNGPPlayerNotFoundError.fromJson(reader,
            customScalarAdapters)
      }

      // The lookup-error fragment goes into upsert, which becomes onNGPPlayerLookupError below. A
      // typename matching none of the three types still returns an NgpPlayer, with all three
      // fragment properties null.
      if (possibleTypes("NGPPlayerLookupError").evaluate(customScalarAdapters.falseVariables, `field$__typename`, customScalarAdapters.deferredFragmentIdentifiers,
          null)) {
        reader.rewind()
        upsert = OnNGPPlayerLookupError.fromJson(reader, customScalarAdapters)
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.NgpPlayer(
        __typename = `field$__typename`,
        onNGPPlayer = onNGPPlayer,
        onNGPPlayerNotFoundError = onNGPPlayerNotFoundError,
        onNGPPlayerLookupError = upsert
      )
    }

    /**
     * Writes __typename, then the fields of each fragment that is set, flat into the same object,
     * because the fragment adapters open no object of their own.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.NgpPlayer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          `value`.__typename)
      if (`value`.onNGPPlayer != null) {
        OnNGPPlayer.toJson(writer, customScalarAdapters,
            `value`.onNGPPlayer)
      }

      if (`value`.onNGPPlayerNotFoundError != null) {
        OnNGPPlayerNotFoundError.toJson(writer, customScalarAdapters,
            `value`.onNGPPlayerNotFoundError)
      }

      // Both error fragment adapters start with a __typename key of their own, written after the
      // one above.
      if (`value`.onNGPPlayerLookupError != null) {
        OnNGPPlayerLookupError.toJson(writer, customScalarAdapters, `value`.onNGPPlayerLookupError)
      }
    }
  }

  /**
   * Reads the fields of a found player: id is required, and presence may be null or absent.
   */
  public object OnNGPPlayer :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayer> {
    private val names: List<String> = listOf("id", "presence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayer {
      var account: String? = null
      var memprofile: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.Presence? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> account = StringAdapter.fromJson(reader, customScalarAdapters)
          // Presence.obj() is not buffered because Presence never rewinds the reader.
          1 -> memprofile = Presence.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Reports the missing required field and does not return.
      if (account == null) {
        missingField(reader, "id")
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayer(account, memprofile)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayer,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters,
          `value`.id)
      writer.name("presence")
      // A null presence is written as JSON null through the nullable() wrapper.
      Presence.obj().nullable().toJson(writer, customScalarAdapters, `value`.presence)
    }
  }

  /**
   * Reads the lookup-error fragment of a player entry. __typename and playerId are required here,
   * while localizedDescription may be null or absent.
   */
  public object OnNGPPlayerLookupError :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayerLookupError> {
    private val names: List<String> = listOf("__typename", "playerId",
        "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayerLookupError {
      var `field$__typename`: String? = null
      var modulus: String? = null
      var load: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.LocalizedDescription1? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> `field$__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> modulus = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> load = LookupErrorDescription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // After both checks the compiler treats the two values as non-null, which the constructor
      // call below relies on.
      if (`field$__typename` == null) {
        missingField(reader, "__typename")
      }
      if (modulus == null) {
        missingField(reader, "playerId")
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayerLookupError(
        __typename = `field$__typename`,
        playerId = modulus,
        localizedDescription = load
      )
    }

    /**
     * Writes the same three keys the reader accepts, with a null localizedDescription written as
     * JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayerLookupError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          `value`.__typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters,
          `value`.playerId)
      writer.name("localizedDescription")
      LookupErrorDescription.obj().nullable().toJson(writer, customScalarAdapters, `value`.localizedDescription)
    }
  }

  /**
   * Matches OnNGPPlayerLookupError key for key, but builds OnNGPPlayerNotFoundError and reads its
   * description through NotFoundErrorDescription.
   */
  public object OnNGPPlayerNotFoundError :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayerNotFoundError> {
    private val names: List<String> = listOf("__typename", "playerId",
        "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayerNotFoundError {
      var `field$__typename`: String? = null
      var getBucketId: String? = null
      var parseJson: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.LocalizedDescription? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> `field$__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> getBucketId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> parseJson = NotFoundErrorDescription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (`field$__typename` == null) {
        missingField(reader, "__typename")
      }
      // The checks run in order, so an object missing both __typename and playerId reports
      // __typename.
      if (getBucketId == null) {
        missingField(reader, "playerId")
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayerNotFoundError(
        __typename = `field$__typename`,
        playerId = getBucketId,
        localizedDescription = parseJson
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.OnNGPPlayerNotFoundError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          `value`.__typename)
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters,
          `value`.playerId)
      writer.name("localizedDescription")
      NotFoundErrorDescription.obj().nullable().toJson(writer, customScalarAdapters, `value`.localizedDescription)
    }
  }

  /**
   * Reads a player's presence; all four fields are optional and come back null when absent.
   */
  public object Presence :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.Presence> {
    private val names: List<String> = listOf("status", "activeAt", "app",
        "isPlayingSameGame")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.Presence {
      var status: PresenceStatus? = null
      // activeAt has no typed adapter: NullableAnyAdapter keeps whatever JSON value arrives, such
      // as a string, number, map or list, as a plain Kotlin value.
      var activeAt: Any? = null
      var game: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.App? = null
      var isPlayingSameGame: Boolean? = null

      while (true) {
        when (reader.selectName(names)) {
          // PresenceStatusAdapter maps the status string to the PresenceStatus type instead of
          // keeping it as text.
          0 -> status = PresenceStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> activeAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> game = App.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> isPlayingSameGame = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.Presence(
        status = status,
        activeAt = activeAt,
        app = game,
        isPlayingSameGame = isPlayingSameGame
      )
    }

    /**
     * Writes the four keys in names order, so the output matches what fromJson reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery.Presence,
    ) {
      writer.name("status")
      PresenceStatusAdapter.nullable().toJson(writer, customScalarAdapters,
          `value`.status)
      writer.name("activeAt")
      // Whatever value was read into activeAt is written back through the same untyped adapter.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, `value`.activeAt)
      writer.name("app")
      App.obj().nullable().toJson(writer, customScalarAdapters, `value`.app)
      writer.name("isPlayingSameGame")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          `value`.isPlayingSameGame)
    }
  }
}
