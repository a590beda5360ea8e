package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.l_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.type.AppType
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AppTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PresenceStatusAdapter
import t2.f_2
import t2.g_2

/**
 * Each adapter here reads and writes the same field names, so a value written by toJson uses the
 * keys its fromJson reads.
 */
public object NgpPlayersQueryResponseAdapter {
  public object App : a_2<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.App> {
    private val names: List<String> = listOf("type", "title")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2): com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.App {
      var poolHitRate: AppType? = null
      var pageMisses: String? = null

      while (true) {
        // Branch numbers follow positions in names: 0 is "type" and 1 is "title". Reordering the
        // list without also changing the branches would put values into the wrong fields.
        when (reader.l0(names)) {
          0 -> poolHitRate = b_2.b(AppTypeAdapter).fromJson(reader,
              customScalarAdapters)
          1 -> pageMisses = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Neither field is checked, so either one stays null when it is absent from the input.
      return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.App(poolHitRate, pageMisses)
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.App,
    ) {
      writer.name("type")
      b_2.b(AppTypeAdapter).toJson(writer, customScalarAdapters,
          `value`.type)
      writer.name("title")
      b_2.i.toJson(writer, customScalarAdapters,
          `value`.title)
    }
  }

  public object Data :
      a_2<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.Data> {
    private val names: List<String> = listOf("ngpPlayers")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.Data {
      var stats: List<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.NgpPlayer>? = null

      while (true) {
        when (reader.l0(names)) {
          // The result is stored in stats and passed on as ngpPlayers. toJson writes it with the
          // same adapter chain, so reading and writing stay symmetric.
          0 -> stats = b_2.b(b_2.a(b_2.c(NgpPlayer, true))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.Data(stats)
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.Data,
    ) {
      writer.name("ngpPlayers")
      b_2.b(b_2.a(b_2.c(NgpPlayer, true))).toJson(writer,
          customScalarAdapters, `value`.ngpPlayers)
    }
  }

  public object NotFoundErrorDescription : a_2<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.NotFoundErrorDescription> {
    private val names: List<String> = listOf("value")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.NotFoundErrorDescription {
      var set: String? = null

      while (true) {
        when (reader.l0(names)) {
          0 -> set = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.NotFoundErrorDescription(set)
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.NotFoundErrorDescription,
    ) {
      writer.name("value")
      b_2.i.toJson(writer, customScalarAdapters,
          `value`.value)
    }
  }

  public object LookupErrorDescription : a_2<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.LookupErrorDescription> {
    private val names: List<String> = listOf("value")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.LookupErrorDescription {
      var update: String? = null

      while (true) {
        when (reader.l0(names)) {
          0 -> update = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.LookupErrorDescription(update)
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.LookupErrorDescription,
    ) {
      writer.name("value")
      b_2.i.toJson(writer, customScalarAdapters,
          `value`.value)
    }
  }

  public object NgpPlayer : a_2<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.NgpPlayer> {
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.NgpPlayer {
      // upsert holds the lookup-error fragment. It is declared before the loop but filled only
      // after __typename is known.
      var upsert: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.OnNGPPlayerLookupError? = null
      var `field$__typename`: String? = null

      while (true) {
        when (reader.l0(names)) {
          0 -> `field$__typename` = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is the only key this object reads directly. Without it no fragment can be
      // chosen, so the object fails instead of returning an empty player.
      if (`field$__typename` == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each fragment matching the typename is read again from the start of the object.
      var onNGPPlayer: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.OnNGPPlayer? = null
      // The three typename checks are separate ifs, not an else chain. Each fragment is decided on
      // its own, and any fragment that does not match stays null.
      if (l_2.b(l_2.e("NGPPlayer"),
        customScalarAdapters.c, `field$__typename`, customScalarAdapters.d,
          null)) {
        reader.i()
        onNGPPlayer = OnNGPPlayer.fromJson(reader, customScalarAdapters)
      }

      var onNGPPlayerNotFoundError:
          com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.OnNGPPlayerNotFoundError? = null
      if (l_2.b(l_2.e("NGPPlayerNotFoundError"),
        customScalarAdapters.c, `field$__typename`, customScalarAdapters.d,
          null)) {
        reader.i()
        onNGPPlayerNotFoundError = OnNGPPlayerNotFoundError.fromJson(reader,
            customScalarAdapters)
      }

      if (l_2.b(l_2.e("NGPPlayerLookupError"),
        customScalarAdapters.c, `field$__typename`, customScalarAdapters.d,
          null)) {
        reader.i()
        // This result goes into upsert, which becomes onNGPPlayerLookupError.
        upsert = OnNGPPlayerLookupError.fromJson(reader, customScalarAdapters)
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.NgpPlayer(
        __typename = `field$__typename`,
        onNGPPlayer = onNGPPlayer,
        onNGPPlayerNotFoundError = onNGPPlayerNotFoundError,
        onNGPPlayerLookupError = upsert
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.NgpPlayer,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters,
          `value`.__typename)
      // Fragment fields are written into the same object right after __typename, with no name of
      // their own. This keeps the output flat, like the input the fragments read.
      if (`value`.onNGPPlayer != null) {
        OnNGPPlayer.toJson(writer, customScalarAdapters,
            `value`.onNGPPlayer)
      }

      if (`value`.onNGPPlayerNotFoundError != null) {
        OnNGPPlayerNotFoundError.toJson(writer, customScalarAdapters,
            `value`.onNGPPlayerNotFoundError)
      }

      if (`value`.onNGPPlayerLookupError != null) {
        OnNGPPlayerLookupError.toJson(writer, customScalarAdapters, `value`.onNGPPlayerLookupError)
      }
    }
  }

  public object OnNGPPlayer :
      a_2<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.OnNGPPlayer> {
    /**
     * Branch 0 reads "id" into account and branch 1 reads "presence" into memprofile. Keep these
     * in step with the order of this list.
     */
    private val names: List<String> = listOf("id", "presence")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.OnNGPPlayer {
      var account: String? = null
      var memprofile: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.Presence? = null

      while (true) {
        when (reader.l0(names)) {
          0 -> account = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> memprofile = b_2.b(b_2.d(Presence, false, 1,
              null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Reports the missing required field and does not return.
      if (account == null) {
        com.apollographql.apollo.api.f_2.a(reader, "id")
      }
      // Only id is required. presence is passed through as read and stays null when absent.
      return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.OnNGPPlayer(account, memprofile)
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.OnNGPPlayer,
    ) {
      writer.name("id")
      b_2.a.toJson(writer, customScalarAdapters,
          `value`.id)
      writer.name("presence")
      b_2.b(b_2.d(Presence, false, 1,
          null)).toJson(writer, customScalarAdapters, `value`.presence)
    }
  }

  public object OnNGPPlayerLookupError :
      a_2<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.OnNGPPlayerLookupError> {
    /**
     * The list order fixes the branch numbers: 0 is __typename, 1 is playerId into modulus, and 2
     * is localizedDescription into load.
     */
    private val names: List<String> = listOf("__typename", "playerId",
        "localizedDescription")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.OnNGPPlayerLookupError {
      var `field$__typename`: String? = null
      var modulus: String? = null
      var load: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.LookupErrorDescription? = null

      while (true) {
        when (reader.l0(names)) {
          0 -> `field$__typename` = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> modulus = b_2.a.fromJson(reader, customScalarAdapters)
          2 -> load = b_2.b(b_2.d(LookupErrorDescription, false, 1,
              null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename and playerId are required here. localizedDescription may stay null.
      if (`field$__typename` == null) {
        com.apollographql.apollo.api.f_2.a(reader, "__typename")
      }
      if (modulus == null) {
        com.apollographql.apollo.api.f_2.a(reader, "playerId")
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.OnNGPPlayerLookupError(
        __typename = `field$__typename`,
        playerId = modulus,
        localizedDescription = load
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.OnNGPPlayerLookupError,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters,
          `value`.__typename)
      writer.name("playerId")
      b_2.a.toJson(writer, customScalarAdapters,
          `value`.playerId)
      writer.name("localizedDescription")
      b_2.b(b_2.d(LookupErrorDescription, false, 1,
          null)).toJson(writer, customScalarAdapters, `value`.localizedDescription)
    }
  }

  public object OnNGPPlayerNotFoundError :
      a_2<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.OnNGPPlayerNotFoundError> {
    /**
     * The list order fixes the branch numbers: 0 is __typename, 1 is playerId into getBucketId,
     * and 2 is localizedDescription into parseJson.
     */
    private val names: List<String> = listOf("__typename", "playerId",
        "localizedDescription")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.OnNGPPlayerNotFoundError {
      var `field$__typename`: String? = null
      var getBucketId: String? = null
      var parseJson: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.NotFoundErrorDescription? = null

      while (true) {
        when (reader.l0(names)) {
          0 -> `field$__typename` = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> getBucketId = b_2.a.fromJson(reader, customScalarAdapters)
          2 -> parseJson = b_2.b(b_2.d(NotFoundErrorDescription, false, 1,
              null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename and playerId are required, the same as for the lookup error.
      // localizedDescription may stay null.
      if (`field$__typename` == null) {
        com.apollographql.apollo.api.f_2.a(reader, "__typename")
      }
      if (getBucketId == null) {
        com.apollographql.apollo.api.f_2.a(reader, "playerId")
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.OnNGPPlayerNotFoundError(
        __typename = `field$__typename`,
        playerId = getBucketId,
        localizedDescription = parseJson
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.OnNGPPlayerNotFoundError,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters,
          `value`.__typename)
      writer.name("playerId")
      b_2.a.toJson(writer, customScalarAdapters,
          `value`.playerId)
      writer.name("localizedDescription")
      b_2.b(b_2.d(NotFoundErrorDescription, false, 1,
          null)).toJson(writer, customScalarAdapters, `value`.localizedDescription)
    }
  }

  public object Presence :
      a_2<com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.Presence> {
    /**
     * Branch numbers follow this order: 0 status, 1 activeAt, 2 app (stored in game), 3
     * isPlayingSameGame.
     */
    private val names: List<String> = listOf("status", "activeAt", "app",
        "isPlayingSameGame")

    override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.Presence {
      var status: PresenceStatus? = null
      // activeAt is typed Any?, so whatever its adapter yields is kept here without conversion.
      var activeAt: Any? = null
      var game: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.App? = null
      var isPlayingSameGame: Boolean? = null

      while (true) {
        when (reader.l0(names)) {
          0 -> status = b_2.b(PresenceStatusAdapter).fromJson(reader, customScalarAdapters)
          1 -> activeAt = b_2.m.fromJson(reader, customScalarAdapters)
          2 -> game = b_2.b(b_2.d(App, false, 1,
              null)).fromJson(reader, customScalarAdapters)
          3 -> isPlayingSameGame = b_2.l.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // None of the four fields is checked, so any field absent from the input stays null.
      return com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.Presence(
        status = status,
        activeAt = activeAt,
        app = game,
        isPlayingSameGame = isPlayingSameGame
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpPlayersQuery.Presence,
    ) {
      // The keys are written in the same order as names. Each key is paired with the adapter its
      // fromJson branch uses.
      writer.name("status")
      b_2.b(PresenceStatusAdapter).toJson(writer, customScalarAdapters,
          `value`.status)
      writer.name("activeAt")
      b_2.m.toJson(writer, customScalarAdapters, `value`.activeAt)
      writer.name("app")
      b_2.b(b_2.d(App, false, 1,
          null)).toJson(writer, customScalarAdapters, `value`.app)
      writer.name("isPlayingSameGame")
      b_2.l.toJson(writer, customScalarAdapters,
          `value`.isPlayingSameGame)
    }
  }
}
