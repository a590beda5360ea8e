/*
 * Reads and writes the ngpCurrentPlatformGame response as a tree of SystemMetricsLoggerDelegate
 * models. putMetric is the entry point and hands the current game object to set. set then uses
 * onSuccess for the release status, getMetric for the sunset block, equals for the signup config
 * and CompositeMetrics for the game, whose artwork goes to diff. Each fromJson loops over
 * selectName, fills local variables by key index and builds the model once the object ends; each
 * toJson writes the keys in RESPONSE_NAMES order through the same adapters, with nullable values
 * written as JSON null. The adapters hold no state other than their key lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.onSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.onUnhandledError
import com.netflix.nfgsdk.internal.graphql.data.type.endExclusiveAction
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CpuMetricsCollectorInitializer {


  public object putMetric : Adapter<SystemMetricsLoggerDelegate.getMetric> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "ngpCurrentPlatformGame"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.getMetric {
      var ngpCurrentPlatformGame: SystemMetricsLoggerDelegate.diff? = null
      // selectName skips unknown keys; if ngpCurrentPlatformGame is missing or is JSON null, the
      // model is built with null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpCurrentPlatformGame = set.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SystemMetricsLoggerDelegate.getMetric(
        ngpCurrentPlatformGame
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        SystemMetricsLoggerDelegate.getMetric) {
      // The value returned by putMetric() is the one written under ngpCurrentPlatformGame;
      // accessor names on these models do not match the JSON keys, so each toJson pairs them
      // explicitly.
      writer.name("ngpCurrentPlatformGame")
      set.obj().nullable().toJson(writer,
          customScalarAdapters, value.putMetric())
    }
  }

  public object CompositeMetrics : Adapter<SystemMetricsLoggerDelegate.set> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "gameId",
        "title",
        "artwork",
        "hasBeenPlayed"
    )

    /**
     * gameId and hasBeenPlayed are non-null in the model; they start as null only so that a
     * missing key can be detected after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.set {
      var gameId: Int? = null
      var title: String? = null
      var artwork: SystemMetricsLoggerDelegate.putMetric? = null
      var hasBeenPlayed: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter and BooleanAdapter are non-null adapters, so unlike title and artwork these
          // two fields do not accept a JSON null.
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> artwork = diff.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> hasBeenPlayed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws when a required key never appeared; for example
      // {"gameId":7,"hasBeenPlayed":false} yields set(7, null, null, false), while leaving out
      // hasBeenPlayed makes the read fail instead of using a default.
      return SystemMetricsLoggerDelegate.set(
        gameId ?: missingField(reader, "gameId"),
        title,
        artwork,
        hasBeenPlayed ?: missingField(reader, "hasBeenPlayed")
      )
    }

    /**
     * Keys are written as gameId, title, artwork and hasBeenPlayed, taken from getMetric(),
     * CompositeMetrics(), putMetric() and set() in that order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsLoggerDelegate.set) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.getMetric())
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
      writer.name("artwork")
      diff.obj().nullable().toJson(writer,
          customScalarAdapters, value.putMetric())
      writer.name("hasBeenPlayed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.set())
    }
  }

  /**
   * Reads one ngpCurrentPlatformGame object; all four parts are optional, so an empty object
   * yields a diff with four nulls.
   */
  public object set : Adapter<SystemMetricsLoggerDelegate.diff> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "ngpReleaseStatus",
        "ngpGameSunset",
        "ngpSignupConfig",
        "game"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.diff {
      var ngpReleaseStatus: endExclusiveAction? = null
      var ngpGameSunset: SystemMetricsLoggerDelegate.getMetrics? = null
      var ngpSignupConfig: SystemMetricsLoggerDelegate.setIsValid? = null
      var game: SystemMetricsLoggerDelegate.set? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // onSuccess reads ngpReleaseStatus directly as an endExclusiveAction value, with no
          // obj() wrapper around it, unlike the three object fields below.
          0 -> ngpReleaseStatus = onSuccess.nullable().fromJson(reader, customScalarAdapters)
          1 -> ngpGameSunset = getMetric.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> ngpSignupConfig = equals.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> game = CompositeMetrics.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SystemMetricsLoggerDelegate.diff(
        ngpReleaseStatus,
        ngpGameSunset,
        ngpSignupConfig,
        game
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        SystemMetricsLoggerDelegate.diff) {
      // Writes ngpReleaseStatus from set(), ngpGameSunset from getMetric(), ngpSignupConfig from
      // putMetric() and game from CompositeMetrics(), writing each null as JSON null.
      writer.name("ngpReleaseStatus")
      onSuccess.nullable().toJson(writer, customScalarAdapters,
          value.set())
      writer.name("ngpGameSunset")
      getMetric.obj().nullable().toJson(writer,
          customScalarAdapters, value.getMetric())
      writer.name("ngpSignupConfig")
      equals.obj().nullable().toJson(writer,
          customScalarAdapters, value.putMetric())
      writer.name("game")
      CompositeMetrics.obj().nullable().toJson(writer,
          customScalarAdapters, value.CompositeMetrics())
    }
  }

  /**
   * Reads the sunset block; both fields are optional, and a missing key is handled the same as a
   * JSON null.
   */
  public object getMetric : Adapter<SystemMetricsLoggerDelegate.getMetrics> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "ngpSunsetDate",
        "ngpDisplaySunsetWarning"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.getMetrics {
      var ngpSunsetDate: Any? = null
      var ngpDisplaySunsetWarning: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter keeps ngpSunsetDate as whatever plain value the JSON holds, such as
          // a string, number, map or list, without converting it to a date type, and writes it
          // back the same way.
          0 -> ngpSunsetDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> ngpDisplaySunsetWarning = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return SystemMetricsLoggerDelegate.getMetrics(
        ngpSunsetDate,
        ngpDisplaySunsetWarning
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        SystemMetricsLoggerDelegate.getMetrics) {
      writer.name("ngpSunsetDate")
      // ngpSunsetDate is taken from diff() and ngpDisplaySunsetWarning from CompositeMetrics().
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.diff())
      writer.name("ngpDisplaySunsetWarning")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.CompositeMetrics())
    }
  }

  /**
   * Reads the signup config object, whose only field, gameTrialStatus, is an NGP_GameTrialStatus
   * read through onUnhandledError; a missing or null value gives setIsValid(null).
   */
  public object equals : Adapter<SystemMetricsLoggerDelegate.setIsValid> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "gameTrialStatus"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.setIsValid {
      var gameTrialStatus: NGP_GameTrialStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameTrialStatus = onUnhandledError.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SystemMetricsLoggerDelegate.setIsValid(
        gameTrialStatus
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        SystemMetricsLoggerDelegate.setIsValid) {
      writer.name("gameTrialStatus")
      onUnhandledError.nullable().toJson(writer, customScalarAdapters,
          value.putMetric())
    }
  }

  /**
   * Reads a game's artwork object into putMetric(url, key); both strings are optional.
   */
  public object diff : Adapter<SystemMetricsLoggerDelegate.putMetric> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "url",
        "key"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.putMetric {
      var url: String? = null
      var key: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // url and key are both String?, so their positional order here must match the putMetric
      // constructor; swapping them would still compile but would exchange the values.
      return SystemMetricsLoggerDelegate.putMetric(
        url,
        key
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        SystemMetricsLoggerDelegate.putMetric) {
      writer.name("url")
      // url is written from CompositeMetrics() and key from set().
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.set())
    }
  }
}
