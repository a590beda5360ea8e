/*
 * Converts the game details page's fragments between Apollo's streaming JSON and their Kotlin
 * classes, using one hand-written Adapter per object type. Every fromJson keeps a nullable local
 * for each field and fills it in a selectName loop. It then builds the class, calling missingField
 * for any required field that stayed null. Every toJson writes each name followed by its value, in
 * a fixed order, into an object the caller opened. keyUrlAdapter covers key/url artwork objects
 * and readField covers one-field object wrappers. SimilarGameAdapter reads one buffered object
 * twice by rewinding.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.PinotOrientation

/*
 * Response adapters of the game fragments that the game details page query spreads (GameDetails,
 * GameContentAdvisory, GameArtwork, GameTrailer, GameInstallationInfo); GameSummary is read by
 * CoreStatsAdapters and GameBillboard by SystemMetricsLogger.
 */

/** An object of two nullable strings, `key` and `url` (in this order of the arguments of [create]). */
private fun <T : Any> keyUrlAdapter(create: (String?, String?) -> T, key: (T) -> String?, url: (T) -> String?) = object : Adapter<T> {
  // Both fields start as null and stay null if absent, so a missing key or url yields a null
  // argument rather than an error. A name sent twice keeps its last value.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
    var k: String? = null
    var u: String? = null
    while (true) {
      // selectName gives 0 for key and 1 for url; any other result ends the loop.
      when (reader.selectName(listOf("key", "url"))) {
        0 -> k = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> u = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // create always gets key first and url second. A caller that needs another order swaps the two
    // inside its lambda, as the GameTrailerAdapters lambda does.
    return create(k, u)
  }

  // Both names are always written, with JSON null when a getter returns null, so the output holds
  // exactly key and then url.
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
    writer.name("key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, key(value))
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, url(value))
  }
}

/** Reads one nullable object field [name] of the object that the reader is in. */
private fun <T : Any> readField(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, name: String, adapter: Adapter<T>): T? {
  // The result is null both when the field is absent and when it is JSON null; callers cannot tell
  // these two cases apart.
  var value: T? = null
  while (true) {
    // Only index 0 exists, so any other result ends the loop.
    when (reader.selectName(listOf(name))) {
      // obj() frames the nested object around adapter.fromJson, and nullable() turns a JSON null
      // into a Kotlin null instead of calling the adapter.
      0 -> value = adapter.obj().nullable().fromJson(reader, customScalarAdapters)
      else -> break
    }
  }
  return value
}

object GameArtworkAdapters {
  /**
   * Uses the Artwork constructor reference, so that constructor's two parameters receive key and
   * url in that order.
   */
  private val ArtworkAdapter = keyUrlAdapter(GameArtwork::Artwork, { it.key }, { it.url })

  object GameArtworkAdapter : Adapter<GameArtwork> {
    // An absent or null artwork field both give GameArtwork(null).
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      GameArtwork(readField(reader, customScalarAdapters, "artwork", ArtworkAdapter))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameArtwork) {
      writer.name("artwork")
      // This mirrors fromJson: obj() writes the braces, and nullable() writes null when artwork is
      // null.
      ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
  }
}

object GameContentAdvisoryAdapters {
  object GameContentAdvisoryAdapter : Adapter<GameContentAdvisory> {
    /**
     * This is the same one-field wrapper as GameArtwork, reading contentAdvisory through
     * readField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      GameContentAdvisory(readField(reader, customScalarAdapters, "contentAdvisory", ContentAdvisoryAdapter))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameContentAdvisory) {
      writer.name("contentAdvisory")
      ContentAdvisoryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contentAdvisory)
    }
  }

  object ContentAdvisoryAdapter : Adapter<GameContentAdvisory.ContentAdvisory> {
    /**
     * Positions in this list are the branch indices in fromJson, so adding or reordering a name
     * means renumbering the when branches to match. toJson uses its own literal names.
     */
    private val RESPONSE_NAMES = listOf(
      "certificationValue", "certificationRatingId", "boardId", "boardName", "i18nRating", "maturityLevel",
      "reasons", "maturityDescription", "shortDescription",
    )

    /**
     * Every field is nullable, so a contentAdvisory object containing none of these names still
     * yields an instance whose properties are all null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameContentAdvisory.ContentAdvisory {
      var certificationValue: String? = null
      var certificationRatingId: Int? = null
      var boardId: Int? = null
      var boardName: String? = null
      var i18nRating: String? = null
      var maturityLevel: Int? = null
      var reasons: List<GameContentAdvisory.Reason>? = null
      var maturityDescription: String? = null
      var shortDescription: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> certificationValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> certificationRatingId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> boardId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> boardName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> i18nRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> maturityLevel = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers apply from the inside out. ReasonAdapter reads one object, obj() frames
          // it, list() repeats it over a JSON array, and nullable() lets the whole array be null.
          // The elements themselves are not wrapped in nullable().
          6 -> reasons = ReasonAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> maturityDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are positional, so their order must follow the ContentAdvisory constructor.
      return GameContentAdvisory.ContentAdvisory(
        certificationValue, certificationRatingId, boardId, boardName, i18nRating, maturityLevel, reasons,
        maturityDescription, shortDescription,
      )
    }

    /**
     * Names are written in RESPONSE_NAMES order, and null values are written out as JSON null
     * rather than skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameContentAdvisory.ContentAdvisory) {
      writer.name("certificationValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.certificationValue)
      writer.name("certificationRatingId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.certificationRatingId)
      writer.name("boardId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.boardId)
      writer.name("boardName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.boardName)
      writer.name("i18nRating")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.i18nRating)
      writer.name("maturityLevel")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maturityLevel)
      writer.name("reasons")
      ReasonAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.reasons)
      writer.name("maturityDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maturityDescription)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    }
  }

  object ReasonAdapter : Adapter<GameContentAdvisory.Reason> {
    /**
     * iconId and text are both optional, so a reason object with neither field comes back as
     * Reason(null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameContentAdvisory.Reason {
      var iconId: Int? = null
      var text: String? = null
      while (true) {
        when (reader.selectName(listOf("iconId", "text"))) {
          0 -> iconId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameContentAdvisory.Reason(iconId, text)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameContentAdvisory.Reason) {
      writer.name("iconId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.iconId)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}

object GameInstallationInfoAdapters {
  object GameInstallationInfoAdapter : Adapter<GameInstallationInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameInstallationInfo {
      var gameId: Int? = null
      var androidInstallation: GameInstallationInfo.AndroidInstallation? = null
      while (true) {
        when (reader.selectName(listOf("gameId", "androidInstallation"))) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> androidInstallation = AndroidInstallationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent gameId makes missingField abort the parse with an exception naming the field; it
      // is never defaulted to 0.
      return GameInstallationInfo(gameId ?: missingField(reader, "gameId"), androidInstallation)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameInstallationInfo) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("androidInstallation")
      AndroidInstallationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.androidInstallation)
    }
  }

  object AndroidInstallationAdapter : Adapter<GameInstallationInfo.AndroidInstallation> {
    /**
     * Indices 0 to 5 match the when branches below. packageName, at index 4, is the only required
     * field.
     */
    private val RESPONSE_NAMES = listOf("minMemoryGb", "minSdkVersion", "packageSizeInMb", "numProcessors", "packageName", "appStoreUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameInstallationInfo.AndroidInstallation {
      var minMemoryGb: Int? = null
      var minSdkVersion: Int? = null
      var packageSizeInMb: Int? = null
      var numProcessors: Int? = null
      var packageName: String? = null
      var appStoreUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> minMemoryGb = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> minSdkVersion = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> packageSizeInMb = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> numProcessors = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // packageName uses the non-null StringAdapter, which matches the missingField check
          // after the loop.
          4 -> packageName = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> appStoreUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing packageName aborts the enclosing GameInstallationInfoAdapter parse too, because
      // this adapter runs inside it through obj().nullable(). A JSON null androidInstallation
      // never reaches this point.
      return GameInstallationInfo.AndroidInstallation(
        minMemoryGb, minSdkVersion, packageSizeInMb, numProcessors, packageName ?: missingField(reader, "packageName"), appStoreUrl,
      )
    }

    /**
     * Every field, required or not, is written in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameInstallationInfo.AndroidInstallation) {
      writer.name("minMemoryGb")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minMemoryGb)
      writer.name("minSdkVersion")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minSdkVersion)
      writer.name("packageSizeInMb")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.packageSizeInMb)
      writer.name("numProcessors")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numProcessors)
      writer.name("packageName")
      StringAdapter.toJson(writer, customScalarAdapters, value.packageName)
      writer.name("appStoreUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appStoreUrl)
    }
  }
}

/** GameTrailer, whose data class is CpuFrequencyMetricsCollector. */
object GameTrailerAdapters {
  /**
   * keyUrlAdapter hands the lambda key first and then url, and the lambda passes them to the
   * Artwork constructor as url and then key. The getters read the key and url properties by name,
   * so toJson writes each property under its own name.
   */
  private val ArtworkAdapter = keyUrlAdapter(
    { key, url -> CpuFrequencyMetricsCollector.Artwork(url, key) }, { it.key }, { it.url },
  )

  /**
   * Reads a trailer fragment made of a required gameId and an optional recommendedTrailer.
   */
  object GameTrailerAdapter : Adapter<CpuFrequencyMetricsCollector> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollector {
      var gameId: Int? = null
      var recommendedTrailer: CpuFrequencyMetricsCollector.RecommendedTrailer? = null
      while (true) {
        when (reader.selectName(listOf("gameId", "recommendedTrailer"))) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> recommendedTrailer = RecommendedTrailerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when gameId is absent, so a constructed value always carries it.
      return CpuFrequencyMetricsCollector(gameId ?: missingField(reader, "gameId"), recommendedTrailer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("recommendedTrailer")
      RecommendedTrailerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recommendedTrailer)
    }
  }

  object RecommendedTrailerAdapter : Adapter<CpuFrequencyMetricsCollector.RecommendedTrailer> {
    /**
     * Only the video field is read; an absent or null video gives RecommendedTrailer(null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      CpuFrequencyMetricsCollector.RecommendedTrailer(readField(reader, customScalarAdapters, "video", VideoAdapter))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.RecommendedTrailer) {
      writer.name("video")
      VideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  /** `... on Viewable { runtimeSec }` applies to the video types that can be played. */
  object VideoAdapter : Adapter<CpuFrequencyMetricsCollector.Video> {
    /**
     * __typename is read like any other field. Its position relative to runtimeSec does not
     * matter, because the inline-fragment decision is made after the loop.
     */
    private val RESPONSE_NAMES = listOf("__typename", "videoId", "runtimeSec", "artwork")

    /**
     * runtimeSec is collected for every video but is kept, inside OnViewable, only when the
     * typename check passes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.Video {
      var typename: String? = null
      var videoId: Int? = null
      var runtimeSec: Int? = null
      var artwork: CpuFrequencyMetricsCollector.Artwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> runtimeSec = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> artwork = ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename and videoId are both required. missingField throws for whichever is absent, and
      // __typename is checked first.
      val type = typename ?: missingField(reader, "__typename")
      // When matchesType is true for this typename, runtimeSec is wrapped as
      // OnViewable(runtimeSec), even if runtimeSec is null. Otherwise onViewable is null, and a
      // runtimeSec of, say, 95 is dropped.
      val onViewable = if (customScalarAdapters.matchesType(type, "Episode", "Movie", "Supplemental")) {
        CpuFrequencyMetricsCollector.OnViewable(runtimeSec)
      } else {
        null
      }
      return CpuFrequencyMetricsCollector.Video(type, videoId ?: missingField(reader, "videoId"), artwork, onViewable)
    }

    /**
     * runtimeSec is written only when onViewable is non-null. A video decoded with a null
     * onViewable is written without that name, while OnViewable(null) writes runtimeSec as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.Video) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("videoId")
      IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
      value.onViewable?.let {
        writer.name("runtimeSec")
        NullableIntAdapter.toJson(writer, customScalarAdapters, it.runtimeSec)
      }
      writer.name("artwork")
      ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
  }
}

object GameDetailsAdapters {
  /**
   * There are two key/url adapters because horizontal and vertical artworks are distinct classes.
   * Both constructors receive key and then url.
   */
  private val HorizontalArtworkAdapter = keyUrlAdapter(GameDetails::HorizontalArtwork, { it.key }, { it.url })
  private val VerticalArtworkAdapter = keyUrlAdapter(GameDetails::VerticalArtwork, { it.key }, { it.url })

  object GameDetailsAdapter : Adapter<GameDetails> {
    // Index positions map to the when branches in fromJson, from 0 for contextualSynopsis to 11
    // for similarGames. Keep the list and the branches in step when editing.
    private val RESPONSE_NAMES = listOf(
      "contextualSynopsis", "orientation", "deviceCompatibility", "supportedLanguages", "version", "releaseYear",
      "taglineMessage", "developer", "features", "horizontalArtworks", "verticalArtworks", "similarGames",
    )

    // Every GameDetails field is optional, so this method never calls missingField itself; errors
    // can still come from the nested adapters it calls.
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameDetails {
      var contextualSynopsis: GameDetails.ContextualSynopsis? = null
      var orientation: PinotOrientation? = null
      var deviceCompatibility: String? = null
      var supportedLanguages: List<String>? = null
      var version: String? = null
      var releaseYear: Int? = null
      var taglineMessage: GameDetails.TaglineMessage? = null
      var developer: GameDetails.Developer? = null
      var features: GameDetails.Features? = null
      var horizontalArtworks: List<GameDetails.HorizontalArtwork>? = null
      var verticalArtworks: List<GameDetails.VerticalArtwork>? = null
      var similarGames: List<GameDetails.SimilarGame>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contextualSynopsis = ContextualSynopsisAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // orientation arrives as a string and goes through PinotOrientation.fromValue only when
          // it is non-null. toJson writes its rawValue, the reverse direction.
          1 -> orientation = NullableStringAdapter.fromJson(reader, customScalarAdapters)?.let { PinotOrientation.fromValue(it) }
          2 -> deviceCompatibility = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // supportedLanguages may be null as a whole, but each element goes through the non-null
          // StringAdapter.
          3 -> supportedLanguages = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          4 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> releaseYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> taglineMessage = TaglineMessageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> developer = DeveloperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> features = FeaturesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> horizontalArtworks = HorizontalArtworkAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          10 -> verticalArtworks = VerticalArtworkAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each similar-game object, so SimilarGameAdapter receives a reader it
          // can rewind and read a second time. Plain obj() would hand it the streaming reader
          // instead.
          11 -> similarGames = SimilarGameAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are positional and follow the GameDetails constructor order.
      return GameDetails(
        contextualSynopsis, orientation, deviceCompatibility, supportedLanguages, version, releaseYear, taglineMessage,
        developer, features, horizontalArtworks, verticalArtworks, similarGames,
      )
    }

    // Writes the twelve names in RESPONSE_NAMES order, using the same wrapper chains as fromJson
    // so that the output parses back with it.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails) {
      writer.name("contextualSynopsis")
      ContextualSynopsisAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualSynopsis)
      writer.name("orientation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orientation?.rawValue)
      writer.name("deviceCompatibility")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceCompatibility)
      writer.name("supportedLanguages")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.supportedLanguages)
      writer.name("version")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
      writer.name("releaseYear")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.releaseYear)
      writer.name("taglineMessage")
      TaglineMessageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.taglineMessage)
      writer.name("developer")
      DeveloperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.developer)
      writer.name("features")
      FeaturesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.features)
      writer.name("horizontalArtworks")
      HorizontalArtworkAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.horizontalArtworks)
      writer.name("verticalArtworks")
      VerticalArtworkAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.verticalArtworks)
      writer.name("similarGames")
      // obj(true) matches fromJson. SimilarGameAdapter.toJson writes both fragments' fields into
      // the single object that obj opens here.
      SimilarGameAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.similarGames)
    }
  }

  object ContextualSynopsisAdapter : Adapter<GameDetails.ContextualSynopsis> {
    /**
     * text and evidenceKey are both optional, so an empty object gives ContextualSynopsis(null,
     * null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameDetails.ContextualSynopsis {
      var text: String? = null
      var evidenceKey: String? = null
      while (true) {
        when (reader.selectName(listOf("text", "evidenceKey"))) {
          0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> evidenceKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameDetails.ContextualSynopsis(text, evidenceKey)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails.ContextualSynopsis) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("evidenceKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.evidenceKey)
    }
  }

  /**
   * TaglineMessageAdapter and DeveloperAdapter use an explicit loop rather than readField, because
   * their single field is a scalar and readField always wraps its adapter in obj().
   */
  object TaglineMessageAdapter : Adapter<GameDetails.TaglineMessage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameDetails.TaglineMessage {
      var tagline: String? = null
      while (true) {
        when (reader.selectName(listOf("tagline"))) {
          0 -> tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameDetails.TaglineMessage(tagline)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails.TaglineMessage) {
      writer.name("tagline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
    }
  }

  /**
   * This has the same shape as TaglineMessageAdapter, for the developer's name.
   */
  object DeveloperAdapter : Adapter<GameDetails.Developer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameDetails.Developer {
      var name: String? = null
      while (true) {
        when (reader.selectName(listOf("name"))) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameDetails.Developer(name)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails.Developer) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object FeaturesAdapter : Adapter<GameDetails.Features> {
    /**
     * Indices 0 to 4 match the when branches in fromJson; keep them in step when editing.
     */
    private val RESPONSE_NAMES = listOf("modes", "maximumPlayers", "minimumPlayers", "requiresConnectivity", "hasControllerSupport")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameDetails.Features {
      var modes: List<String>? = null
      var maximumPlayers: Int? = null
      var minimumPlayers: Int? = null
      // requiresConnectivity and hasControllerSupport are carried as strings, not booleans, and
      // are passed through without parsing.
      var requiresConnectivity: String? = null
      var hasControllerSupport: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // modes is a nullable list of non-null strings, like supportedLanguages.
          0 -> modes = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          1 -> maximumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> minimumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> requiresConnectivity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> hasControllerSupport = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameDetails.Features(modes, maximumPlayers, minimumPlayers, requiresConnectivity, hasControllerSupport)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails.Features) {
      writer.name("modes")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.modes)
      writer.name("maximumPlayers")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumPlayers)
      writer.name("minimumPlayers")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimumPlayers)
      writer.name("requiresConnectivity")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.requiresConnectivity)
      writer.name("hasControllerSupport")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.hasControllerSupport)
    }
  }

  /**
   * Joins two fragments that read the same JSON object: GameSummary through
   * CoreStatsAdapters.GameAdapter and GameArtwork through GameArtworkAdapter.
   */
  object SimilarGameAdapter : Adapter<GameDetails.SimilarGame> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameDetails.SimilarGame {
      // The typename is taken first and stored on SimilarGame alongside both fragments.
      val typename = reader.readTypename(customScalarAdapters)
      val summary = CoreStatsAdapters.GameAdapter.fromJson(reader, customScalarAdapters)
      // rewind returns the reader to the start of the buffered object, so GameArtworkAdapter can
      // see fields that GameAdapter has already consumed. This depends on the obj(true) buffering
      // set up in GameDetailsAdapter.
      reader.rewind()
      return GameDetails.SimilarGame(typename, summary, GameArtworkAdapters.GameArtworkAdapter.fromJson(reader, customScalarAdapters))
    }

    /**
     * This method writes no name of its own. The summary fields come first and the artwork fields
     * follow, both inside the object the caller's obj() opened, and value.typename is not written
     * here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails.SimilarGame) {
      CoreStatsAdapters.GameAdapter.toJson(writer, customScalarAdapters, value.gameSummary)
      GameArtworkAdapters.GameArtworkAdapter.toJson(writer, customScalarAdapters, value.gameArtwork)
    }
  }
}
