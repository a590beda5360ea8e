/*
 * Turns the JSON of the games menu entities into their fragment models, and writes the models back
 * to JSON. A polymorphic object is read in several passes over the same object. readTypename peeks
 * at __typename and rewinds. matchesType checks whether the typename is one of a fragment's
 * possible types. Each matching fragment adapter then reads the object again and picks out its own
 * names. Because of this rewinding, the adapters that wrap such objects use obj(true), which
 * buffers the object first. A required field that is never seen ends in missingField, while
 * nullable ones stay null. toJson writes fields in a fixed order, and writes a fragment's fields
 * only when that fragment is set.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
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
import com.netflix.nfgsdk.internal.graphql.data.type.GameDetailsPageType

/*
 * Response adapters of the entity fragments that the games menu page spreads (PinotUIEntity and its
 * treatments, AnyAction, BasicImage, SubGameInfo, MovieOrShowEntity, VideoSummaryData).
 */

internal fun CustomScalarAdapters.matchesType(typename: String, vararg types: String): Boolean =
  possibleTypes(*types).evaluate(falseVariables, typename, deferredFragmentIdentifiers, null)

/** Reads the __typename of the object that the reader is in and rewinds it, for the fragment reads that follow. */
internal fun JsonReader.readTypename(customScalarAdapters: CustomScalarAdapters): String {
  // Holds null until a __typename name is met, so an object without that name falls through to the
  // check below.
  var typename: String? = null
  while (true) {
    // selectName gives 0 each time it meets __typename, and any other result ends the loop.
    when (selectName(listOf("__typename"))) {
      0 -> typename = StringAdapter.fromJson(this, customScalarAdapters)
      else -> break
    }
  }
  // checkNotNull throws IllegalStateException with this message when the object has no __typename.
  checkNotNull(typename) { "__typename was not found" }
  // rewind sends the reader back to the start of the current object, so the adapter called next
  // reads __typename and its own fields from the beginning. This needs a reader that can rewind,
  // such as the buffered one that obj(true) gives.
  rewind()
  return typename
}

/**
 * Image fields that every artwork fragment here shares. Both key and url are nullable, so a
 * missing or null name leaves null, and toJson always writes both names, null values included.
 */
object BasicImageAdapters {
  object BasicImageAdapter : Adapter<BasicImage> {
    private val RESPONSE_NAMES = listOf("key", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasicImage {
      var key: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BasicImage(key, url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BasicImage) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

/**
 * Reads only the subGame name of an object. Inside a Game entity it runs on the same object right
 * after OnGameAdapter, and picks subGame out from among the Game names.
 */
object SubGameInfoAdapters {
  object SubGameInfoAdapter : Adapter<SubGameInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubGameInfo {
      var subGame: SubGameInfo.SubGame? = null
      while (true) {
        when (reader.selectName(listOf("subGame"))) {
          // subGame is a nested object read through obj() and nullable(), so a JSON null gives a
          // null SubGame instead of failing.
          0 -> subGame = SubGameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubGameInfo(subGame)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubGameInfo) {
      writer.name("subGame")
      SubGameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subGame)
    }
  }

  /**
   * The link URI and the subtitle are both optional strings, and a missing name leaves null.
   */
  object SubGameAdapter : Adapter<SubGameInfo.SubGame> {
    private val RESPONSE_NAMES = listOf("universalLinkUri", "displaySubtitle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubGameInfo.SubGame {
      var universalLinkUri: String? = null
      var displaySubtitle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> universalLinkUri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displaySubtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubGameInfo.SubGame(universalLinkUri, displaySubtitle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubGameInfo.SubGame) {
      writer.name("universalLinkUri")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.universalLinkUri)
      writer.name("displaySubtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displaySubtitle)
    }
  }
}

object VideoSummaryDataAdapters {
  object VideoSummaryDataAdapter : Adapter<VideoSummaryData> {
    /**
     * __typename, videoId and unifiedEntityId are required, and only title may be absent or null.
     */
    private val RESPONSE_NAMES = listOf("__typename", "videoId", "unifiedEntityId", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoSummaryData {
      var __typename: String? = null
      var videoId: Int? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField is reached only for a required name the loop never set. For example, an
      // object holding only __typename and videoId fails on unifiedEntityId.
      return VideoSummaryData(
        __typename ?: missingField(reader, "__typename"),
        videoId ?: missingField(reader, "videoId"),
        unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
        title,
      )
    }

    /**
     * This writes __typename itself, so MovieOrShowEntityAdapter can write just this fragment when
     * the summary is present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoSummaryData) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("videoId")
      IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}

object MovieOrShowEntityAdapters {
  /** `...VideoSummaryData` applies to the video types of the UnifiedEntity interface. */
  object MovieOrShowEntityAdapter : Adapter<MovieOrShowEntity> {
    /**
     * Reads the typename and then, only for the five video types, reads VideoSummaryData from the
     * same object. For example, __typename Movie gives both values, while Game gives the typename
     * and a null summary.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MovieOrShowEntity {
      val __typename = reader.readTypename(customScalarAdapters)
      var videoSummaryData: VideoSummaryData? = null
      // matchesType evaluates a possible-types condition for this typename, which is true only
      // when the typename is one of the listed names.
      if (customScalarAdapters.matchesType(__typename, "Episode", "Movie", "Season", "Show", "Supplemental")) {
        videoSummaryData = VideoSummaryDataAdapters.VideoSummaryDataAdapter.fromJson(reader, customScalarAdapters)
      }
      return MovieOrShowEntity(__typename, videoSummaryData)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MovieOrShowEntity) {
      // When the summary is set it already carries __typename, so only the fallback writes it.
      // This keeps a single __typename in the output.
      value.videoSummaryData?.let { VideoSummaryDataAdapters.VideoSummaryDataAdapter.toJson(writer, customScalarAdapters, it) }
        ?: run {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
  }
}

/** AnyAction: __typename and one inline fragment per action type. */
object AnyActionAdapters {
  /**
   * Reads __typename, id and packageName in a single pass over the action object. It then fills
   * only the inline fragment slot whose type matches the typename.
   */
  object AnyActionAdapter : Adapter<CompositeMetricsCollector> {
    private val RESPONSE_NAMES = listOf("__typename", "id", "packageName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetricsCollector {
      var typename: String? = null
      var id: String? = null
      var packageName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> packageName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An action without __typename fails here with IllegalStateException.
      checkNotNull(typename) { "__typename was not found" }
      // on and id are local helpers. Because id() runs only inside a matched branch, missingField
      // fires only for a matched type. An action of an unknown type with no id still parses, with
      // every slot null.
      fun on(type: String) = customScalarAdapters.matchesType(typename, type)
      fun id() = id ?: missingField(reader, "id")
      // Slots follow constructor order. For example, PinotNavigateToAppStoreAction with an id and
      // a packageName fills only the fourth slot with both values, and every other slot stays
      // null.
      return CompositeMetricsCollector(
        typename,
        if (on("PinotStartGameAction")) CompositeMetricsCollector.OnPinotStartGameAction(id()) else null,
        if (on("PinotResumeGameAction")) CompositeMetricsCollector.OnPinotResumeGameAction(id()) else null,
        if (on("PinotNavigateToAchievementsAction")) CompositeMetricsCollector.OnPinotNavigateToAchievementsAction(id()) else null,
        if (on("PinotNavigateToAppStoreAction")) CompositeMetricsCollector.OnPinotNavigateToAppStoreAction(id(), packageName) else null,
        if (on("PinotNavigateToNetflixAppAction")) CompositeMetricsCollector.OnPinotNavigateToNetflixAppAction(id()) else null,
        if (on("PinotNavigateToDisplayPageAction")) CompositeMetricsCollector.OnPinotNavigateToDisplayPageAction(id()) else null,
      )
    }

    /**
     * Writes __typename, then the id of the first slot that is set, then packageName only for the
     * app store action. With no slot set, only __typename is written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeMetricsCollector) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      val id = value.onPinotStartGameAction?.id ?: value.onPinotResumeGameAction?.id
        ?: value.onPinotNavigateToAchievementsAction?.id ?: value.onPinotNavigateToAppStoreAction?.id
        ?: value.onPinotNavigateToNetflixAppAction?.id ?: value.onPinotNavigateToDisplayPageAction?.id
      if (id != null) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
      }
      value.onPinotNavigateToAppStoreAction?.let {
        writer.name("packageName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it.packageName)
      }
    }
  }
}

/**
 * The app icon treatment holds the entity it shows, the action run on press and its contextual
 * icon. Each of these is a nullable nested object.
 */
object PinotAppIconEntityTreatmentAdapters {
  object PinotAppIconEntityTreatmentAdapter : Adapter<PinotAppIconEntityTreatment> {
    private val RESPONSE_NAMES = listOf("unifiedEntity", "onPress", "contextualArtwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment {
      var unifiedEntity: PinotAppIconEntityTreatment.UnifiedEntity? = null
      var onPress: PinotAppIconEntityTreatment.OnPress? = null
      var contextualArtwork: PinotAppIconEntityTreatment.ContextualArtwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // unifiedEntity and onPress are polymorphic, so they go through obj(true) to let their
          // adapters rewind. contextualArtwork is read in one pass and uses plain obj().
          0 -> unifiedEntity = UnifiedEntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> onPress = OnPressAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> contextualArtwork = ContextualArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotAppIconEntityTreatment(unifiedEntity, onPress, contextualArtwork)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment) {
      writer.name("unifiedEntity")
      UnifiedEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
      writer.name("onPress")
      OnPressAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.onPress)
      writer.name("contextualArtwork")
      ContextualArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualArtwork)
    }
  }

  /**
   * Reads __typename, and for Game reads two fragments from the same object: the Game fields and
   * then subGame. Any other type keeps just its typename.
   */
  object UnifiedEntityAdapter : Adapter<PinotAppIconEntityTreatment.UnifiedEntity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.UnifiedEntity {
      val __typename = reader.readTypename(customScalarAdapters)
      var onGame: PinotAppIconEntityTreatment.OnGame? = null
      var subGameInfo: SubGameInfo? = null
      if (customScalarAdapters.matchesType(__typename, "Game")) {
        onGame = OnGameAdapter.fromJson(reader, customScalarAdapters)
        // OnGameAdapter has read through to the end of the object, so this rewind is needed before
        // SubGameInfoAdapter runs. Without it SubGameInfoAdapter would start at the object's end
        // and find no subGame.
        reader.rewind()
        subGameInfo = SubGameInfoAdapters.SubGameInfoAdapter.fromJson(reader, customScalarAdapters)
      }
      return PinotAppIconEntityTreatment.UnifiedEntity(__typename, onGame, subGameInfo)
    }

    /**
     * Writes __typename once, then adds the Game fields and subGame to the same JSON object when
     * they are set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment.UnifiedEntity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onGame?.let { OnGameAdapter.toJson(writer, customScalarAdapters, it) }
      value.subGameInfo?.let { SubGameInfoAdapters.SubGameInfoAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnGameAdapter : Adapter<PinotAppIconEntityTreatment.OnGame> {
    private val RESPONSE_NAMES = listOf("gameId", "detailsPageType", "unifiedEntityId", "title", "tags")

    /**
     * gameId, detailsPageType and unifiedEntityId are required and end in missingField when
     * absent. title and tags are optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.OnGame {
      var gameId: Int? = null
      var detailsPageType: GameDetailsPageType? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      var tags: List<PinotAppIconEntityTreatment.Tag>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          // The page type arrives as a string and is mapped to the enum by safeValueOf, and toJson
          // writes it back through rawValue.
          1 -> detailsPageType = GameDetailsPageType.safeValueOf(StringAdapter.fromJson(reader, customScalarAdapters))
          2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // tags is a nullable list of Tag objects: an empty JSON list gives an empty list, and a
          // JSON null gives null.
          4 -> tags = TagAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotAppIconEntityTreatment.OnGame(
        gameId ?: missingField(reader, "gameId"),
        detailsPageType ?: missingField(reader, "detailsPageType"),
        unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
        title,
        tags,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment.OnGame) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("detailsPageType")
      StringAdapter.toJson(writer, customScalarAdapters, value.detailsPageType.rawValue)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("tags")
      TagAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  object TagAdapter : Adapter<PinotAppIconEntityTreatment.Tag> {
    private val RESPONSE_NAMES = listOf("id", "displayName", "isDisplayable")

    /**
     * Every tag field is nullable, so a tag object with none of these names still parses, with all
     * three fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.Tag {
      var id: Int? = null
      var displayName: String? = null
      var isDisplayable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isDisplayable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotAppIconEntityTreatment.Tag(id, displayName, isDisplayable)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment.Tag) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("isDisplayable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayable)
    }
  }

  object OnPressAdapter : Adapter<PinotAppIconEntityTreatment.OnPress> {
    /**
     * Peeks at the press action's __typename, then hands the same rewound object to
     * AnyActionAdapter, which reads __typename again along with id and packageName.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.OnPress {
      val __typename = reader.readTypename(customScalarAdapters)
      return PinotAppIconEntityTreatment.OnPress(__typename, AnyActionAdapters.AnyActionAdapter.fromJson(reader, customScalarAdapters))
    }

    /**
     * Only the action's own fields are written. They include __typename, which comes from the
     * AnyAction value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment.OnPress) {
      AnyActionAdapters.AnyActionAdapter.toJson(writer, customScalarAdapters, value.anyAction)
    }
  }

  object ContextualArtworkAdapter : Adapter<PinotAppIconEntityTreatment.ContextualArtwork> {
    /**
     * icon is polymorphic, so it is read through obj(true). This adapter reads in a single pass
     * and never rewinds.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.ContextualArtwork {
      var icon: PinotAppIconEntityTreatment.Icon? = null
      while (true) {
        when (reader.selectName(listOf("icon"))) {
          0 -> icon = IconAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotAppIconEntityTreatment.ContextualArtwork(icon)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment.ContextualArtwork) {
      writer.name("icon")
      IconAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.icon)
    }
  }

  object IconAdapter : Adapter<PinotAppIconEntityTreatment.Icon> {
    /**
     * Reads __typename, rewinds, then reads key and url from the same object as the BasicImage
     * fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAppIconEntityTreatment.Icon {
      val __typename = reader.readTypename(customScalarAdapters)
      return PinotAppIconEntityTreatment.Icon(__typename, BasicImageAdapters.BasicImageAdapter.fromJson(reader, customScalarAdapters))
    }

    /**
     * The typename and the image fields go into one JSON object, with __typename first.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAppIconEntityTreatment.Icon) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BasicImageAdapters.BasicImageAdapter.toJson(writer, customScalarAdapters, value.basicImage)
    }
  }
}

/** PinotBoxShotEntityTreatment, whose data class is EntityTreatment. */
object PinotBoxShotEntityTreatmentAdapters {
  /**
   * Has the same layout as the app icon treatment but no press action. Its entity is a
   * MovieOrShowEntity and its artwork is a vertical image.
   */
  object PinotBoxShotEntityTreatmentAdapter : Adapter<EntityTreatment> {
    private val RESPONSE_NAMES = listOf("unifiedEntity", "contextualArtwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityTreatment {
      var unifiedEntity: EntityTreatment.UnifiedEntity? = null
      var contextualArtwork: EntityTreatment.ContextualArtwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unifiedEntity = UnifiedEntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> contextualArtwork = ContextualArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EntityTreatment(unifiedEntity, contextualArtwork)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityTreatment) {
      writer.name("unifiedEntity")
      UnifiedEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
      writer.name("contextualArtwork")
      ContextualArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualArtwork)
    }
  }

  object UnifiedEntityAdapter : Adapter<EntityTreatment.UnifiedEntity> {
    /**
     * The typename is peeked here and again inside MovieOrShowEntityAdapter. Each readTypename
     * rewinds, so every pass sees the whole object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityTreatment.UnifiedEntity {
      val __typename = reader.readTypename(customScalarAdapters)
      return EntityTreatment.UnifiedEntity(__typename, MovieOrShowEntityAdapters.MovieOrShowEntityAdapter.fromJson(reader, customScalarAdapters))
    }

    /**
     * Only the nested entity is written. It supplies __typename whether or not the video fields
     * are set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityTreatment.UnifiedEntity) {
      MovieOrShowEntityAdapters.MovieOrShowEntityAdapter.toJson(writer, customScalarAdapters, value.movieOrShowEntity)
    }
  }

  object ContextualArtworkAdapter : Adapter<EntityTreatment.ContextualArtwork> {
    /**
     * verticalArtwork goes through obj(true) because VerticalArtworkAdapter rewinds after peeking
     * at its typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityTreatment.ContextualArtwork {
      var verticalArtwork: EntityTreatment.VerticalArtwork? = null
      while (true) {
        when (reader.selectName(listOf("verticalArtwork"))) {
          0 -> verticalArtwork = VerticalArtworkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EntityTreatment.ContextualArtwork(verticalArtwork)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityTreatment.ContextualArtwork) {
      writer.name("verticalArtwork")
      VerticalArtworkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.verticalArtwork)
    }
  }

  object VerticalArtworkAdapter : Adapter<EntityTreatment.VerticalArtwork> {
    /**
     * Works like the app icon's IconAdapter: it peeks at __typename, rewinds, then reads key and
     * url as the BasicImage fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityTreatment.VerticalArtwork {
      val __typename = reader.readTypename(customScalarAdapters)
      return EntityTreatment.VerticalArtwork(__typename, BasicImageAdapters.BasicImageAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityTreatment.VerticalArtwork) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BasicImageAdapters.BasicImageAdapter.toJson(writer, customScalarAdapters, value.basicImage)
    }
  }
}

object PinotHawkinsButtonAdapters {
  /**
   * __typename and onPress are required, while displayString is optional.
   */
  object PinotHawkinsButtonAdapter : Adapter<PinotHawkinsButton> {
    private val RESPONSE_NAMES = listOf("__typename", "displayString", "onPress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotHawkinsButton {
      var __typename: String? = null
      var displayString: String? = null
      var onPress: PinotHawkinsButton.OnPress? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // onPress is not wrapped in nullable(), so it must come as a JSON object. An absent
          // onPress ends in missingField below.
          2 -> onPress = OnPressAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotHawkinsButton(
        __typename ?: missingField(reader, "__typename"),
        displayString,
        onPress ?: missingField(reader, "onPress"),
      )
    }

    /**
     * onPress is always written, because the model holds it as non-null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotHawkinsButton) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("onPress")
      OnPressAdapter.obj(true).toJson(writer, customScalarAdapters, value.onPress)
    }
  }

  object OnPressAdapter : Adapter<PinotHawkinsButton.OnPress> {
    /**
     * Uses the same peek and rewind as the app icon's OnPressAdapter, and the action's fields are
     * read by AnyActionAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotHawkinsButton.OnPress {
      val __typename = reader.readTypename(customScalarAdapters)
      return PinotHawkinsButton.OnPress(__typename, AnyActionAdapters.AnyActionAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotHawkinsButton.OnPress) {
      AnyActionAdapters.AnyActionAdapter.toJson(writer, customScalarAdapters, value.anyAction)
    }
  }
}

object PinotButtonAdapters {
  object PinotButtonAdapter : Adapter<PinotButton> {
    /**
     * Reads the typename and, only for PinotHawkinsButton, reads the same object again for the
     * Hawkins fields. Other button types keep just their typename and a null button.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotButton {
      val typename = reader.readTypename(customScalarAdapters)
      var pinotHawkinsButton: PinotHawkinsButton? = null
      if (customScalarAdapters.matchesType(typename, "PinotHawkinsButton")) {
        pinotHawkinsButton = PinotHawkinsButtonAdapters.PinotHawkinsButtonAdapter.fromJson(reader, customScalarAdapters)
      }
      return PinotButton(typename, pinotHawkinsButton)
    }

    /**
     * The Hawkins fields include __typename, so the typename alone is written only when no Hawkins
     * data is set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotButton) {
      value.pinotHawkinsButton?.let { PinotHawkinsButtonAdapters.PinotHawkinsButtonAdapter.toJson(writer, customScalarAdapters, it) }
        ?: run {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        }
    }
  }
}

object PinotPlayGameBillboardEntityTreatmentAdapters {
  /**
   * The billboard treatment holds a text, logging data with an impression token, and a list of
   * buttons.
   */
  object PinotPlayGameBillboardEntityTreatmentAdapter : Adapter<PinotPlayGameBillboardEntityTreatment> {
    private val RESPONSE_NAMES = listOf("displayString", "loggingData", "buttons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotPlayGameBillboardEntityTreatment {
      var displayString: String? = null
      var loggingData: PinotPlayGameBillboardEntityTreatment.LoggingData? = null
      var buttons: List<PinotPlayGameBillboardEntityTreatment.Button>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> loggingData = LoggingDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // Each button is polymorphic and read through obj(true), since both its own adapter and
          // PinotButtonAdapter rewind. A null list stays null.
          2 -> buttons = ButtonAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotPlayGameBillboardEntityTreatment(displayString, loggingData, buttons)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotPlayGameBillboardEntityTreatment) {
      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("loggingData")
      LoggingDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.loggingData)
      writer.name("buttons")
      ButtonAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.buttons)
    }
  }

  object LoggingDataAdapter : Adapter<PinotPlayGameBillboardEntityTreatment.LoggingData> {
    /**
     * Only impressionToken is read, as an optional string.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotPlayGameBillboardEntityTreatment.LoggingData {
      var impressionToken: String? = null
      while (true) {
        when (reader.selectName(listOf("impressionToken"))) {
          0 -> impressionToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotPlayGameBillboardEntityTreatment.LoggingData(impressionToken)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotPlayGameBillboardEntityTreatment.LoggingData) {
      writer.name("impressionToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.impressionToken)
    }
  }

  object ButtonAdapter : Adapter<PinotPlayGameBillboardEntityTreatment.Button> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotPlayGameBillboardEntityTreatment.Button {
      // The button object is read in up to three passes. This readTypename rewinds, then
      // PinotButtonAdapter peeks and rewinds again, and for a Hawkins button
      // PinotHawkinsButtonAdapter finally reads its fields.
      val typename = reader.readTypename(customScalarAdapters)
      return PinotPlayGameBillboardEntityTreatment.Button(typename, PinotButtonAdapters.PinotButtonAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotPlayGameBillboardEntityTreatment.Button) {
      // Only the nested PinotButton is written, and it supplies __typename itself.
      PinotButtonAdapters.PinotButtonAdapter.toJson(writer, customScalarAdapters, value.pinotButton)
    }
  }
}
