/*
 * Reads and writes the JSON for PinotAppIconEntityTreatment through nested adapters, with
 * SpacesAdapter as the root that hands its three fields to EntityAdapter, TypenameCollectorAdapter
 * and IconAdapter. Several child adapters first take __typename, then call reader.rewind() so that
 * a fragment adapter from elsewhere in the package can read the same object again. Their parents
 * wrap them in obj(true), which buffers the object so that rewinding is possible. When writing,
 * fragment fields go into the same object right after __typename rather than under a nested name.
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
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType

public object PinotAppIconEntityTreatmentResponseAdapter {
  /**
   * Builds an Icon by reading one object twice: first for __typename, then, after the rewind, for
   * the icon fragment fields, which are stored as basicImage.
   */
  public object TypenameMetricAdapter : Adapter<PinotAppIconEntityTreatment.Icon> {
    private val responseNames: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotAppIconEntityTreatment.Icon {
      var typename: String? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the object; without this the fragment adapter would begin at the
      // object's end and find none of its fields. It works only because IconAdapter wraps this
      // adapter in obj(true).
      reader.rewind()
      val metrics = IconFragmentResponseAdapter.IconFragmentAdapter.fromJson(reader,
          customScalarAdapters)
      // A missing __typename is passed to missingField with the field name instead of becoming null.
      return PinotAppIconEntityTreatment.Icon(
        __typename = typename ?:
            missingField(reader, "__typename"),
        basicImage = metrics
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotAppIconEntityTreatment.Icon,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object after __typename, matching how
      // fromJson read both from one object.
      IconFragmentResponseAdapter.IconFragmentAdapter.toJson(writer, customScalarAdapters,
          value.basicImage)
    }
  }

  public object IconAdapter : Adapter<PinotAppIconEntityTreatment.ContextualArtwork> {
    private val responseNames: List<String> = listOf("icon")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotAppIconEntityTreatment.ContextualArtwork {
      var icon: PinotAppIconEntityTreatment.Icon? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          // obj(true) buffers the icon object so TypenameMetricAdapter can rewind it, and
          // nullable() turns a JSON null into a null icon.
          0 -> icon = TypenameMetricAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotAppIconEntityTreatment.ContextualArtwork(
        icon = icon
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotAppIconEntityTreatment.ContextualArtwork,
    ) {
      writer.name("icon")
      TypenameMetricAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.icon)
    }
  }

  /**
   * All three fields use nullable adapters and get no missingField check, so a tag that lacks some
   * of them, or an empty object, still builds with nulls in those fields.
   */
  public object DisplayableAdapter : Adapter<PinotAppIconEntityTreatment.Tag> {
    private val responseNames: List<String> = listOf("id", "displayName", "isDisplayable")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotAppIconEntityTreatment.Tag {
      var id: Int? = null
      var displayName: String? = null
      var isDisplayable: Boolean? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isDisplayable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotAppIconEntityTreatment.Tag(
        id = id,
        displayName = displayName,
        isDisplayable = isDisplayable
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: PinotAppIconEntityTreatment.Tag) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("isDisplayable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayable)
    }
  }

  public object GameEntityAdapter : Adapter<PinotAppIconEntityTreatment.OnGame> {
    private val responseNames: List<String> = listOf("gameId", "detailsPageType",
        "unifiedEntityId", "title", "tags")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotAppIconEntityTreatment.OnGame {
      // gameId, detailsPageType and unifiedEntityId are required: they are read with non-null
      // adapters, and the constructor below calls missingField, which throws, for any that stays
      // null. title and tags may be absent.
      var gameId: Int? = null
      var detailsPageType: DetailsPageType? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      var tags: List<PinotAppIconEntityTreatment.Tag>? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> detailsPageType = com.netflix.nfgsdk.internal.graphql.data.type.adapter.DetailsPageTypeAdapter.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // tags is a nullable list of non-null entries, and each entry is read by
          // DisplayableAdapter.
          4 -> tags = DisplayableAdapter.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PinotAppIconEntityTreatment.OnGame(
        gameId = gameId ?: missingField(reader, "gameId"),
        detailsPageType = detailsPageType ?:
            missingField(reader, "detailsPageType"),
        unifiedEntityId = unifiedEntityId ?:
            missingField(reader, "unifiedEntityId"),
        title = title,
        tags = tags
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotAppIconEntityTreatment.OnGame,
    ) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("detailsPageType")
      com.netflix.nfgsdk.internal.graphql.data.type.adapter.DetailsPageTypeAdapter.toJson(writer, customScalarAdapters, value.detailsPageType)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("tags")
      // The outer nullable() writes null when tags is null; otherwise each entry is written as an
      // object by DisplayableAdapter.
      DisplayableAdapter.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.tags)
    }
  }

  public object TypenameCollectorAdapter : Adapter<PinotAppIconEntityTreatment.OnPress> {
    private val responseNames: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotAppIconEntityTreatment.OnPress {
      var typename: String? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same order as TypenameMetricAdapter: reader.rewind() after the __typename loop, then the
      // OnPress fragment.
      reader.rewind()
      // After the rewind, the OnPress fragment adapter reads the whole object again and its result
      // is stored as anyAction; the obj(true) wrapper in SpacesAdapter is what makes the rewind
      // possible.
      val collector = OnPressFragmentResponseAdapter.OnPressFragmentAdapter.fromJson(reader,
          customScalarAdapters)
      return PinotAppIconEntityTreatment.OnPress(
        __typename = typename ?:
            missingField(reader, "__typename"),
        anyAction = collector
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotAppIconEntityTreatment.OnPress,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnPressFragmentResponseAdapter.OnPressFragmentAdapter.toJson(writer, customScalarAdapters,
          value.anyAction)
    }
  }

  /**
   * Reads __typename and then uses it to decide which Game-conditioned parts to read. Both parts
   * test the same condition, so a typename of "Game" fills both onGame and subGameInfo, and any
   * other typename leaves both null.
   */
  public object EntityAdapter : Adapter<PinotAppIconEntityTreatment.UnifiedEntity> {
    private val responseNames: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotAppIconEntityTreatment.UnifiedEntity {
      var typename: String? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type checks below need __typename, so a missing one fails here rather than through
      // missingField.
      if (typename == null) throw IllegalStateException("__typename was not found")
      // The Game parts are only read when the type condition on "Game" holds
      var game:
          PinotAppIconEntityTreatment.OnGame? = null
      if (possibleTypes("Game").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The __typename loop left the reader at the end of the object, so it is rewound before
        // GameEntityAdapter reads the object in full.
        reader.rewind()
        game = GameEntityAdapter.fromJson(reader, customScalarAdapters)
      }
      var network:
          GameFragment? = null
      if (possibleTypes("Game").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // A second rewind is needed because GameEntityAdapter has just consumed the object again.
        reader.rewind()
        network = GameFragmentResponseAdapter.GameFragmentAdapter.fromJson(reader,
            customScalarAdapters)
      }
      return PinotAppIconEntityTreatment.UnifiedEntity(
        __typename = typename,
        onGame = game,
        subGameInfo = network
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotAppIconEntityTreatment.UnifiedEntity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only the parts that were read are written, and their fields go into the same object after
      // __typename, so a non-Game entity is written as __typename alone.
      value.onGame?.let { GameEntityAdapter.toJson(writer, customScalarAdapters, it) }
      value.subGameInfo?.let { GameFragmentResponseAdapter.GameFragmentAdapter.toJson(writer,
          customScalarAdapters, it) }
    }
  }

  /**
   * The root adapter. Every field is nullable and unchecked, so an empty object gives a treatment
   * whose three fields are all null.
   */
  public object SpacesAdapter : Adapter<PinotAppIconEntityTreatment> {
    private val responseNames: List<String> = listOf("unifiedEntity", "onPress",
        "contextualArtwork")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotAppIconEntityTreatment {
      var unifiedEntity: PinotAppIconEntityTreatment.UnifiedEntity? = null
      var onPress: PinotAppIconEntityTreatment.OnPress? = null
      var contextualArtwork: PinotAppIconEntityTreatment.ContextualArtwork? = null
      while(true) {
        when (reader.selectName(responseNames)) {
          // EntityAdapter and TypenameCollectorAdapter rewind their object, so they are wrapped in
          // the buffered obj(true); IconAdapter does not rewind and uses the plain obj().
          0 -> unifiedEntity = EntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> onPress = TypenameCollectorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> contextualArtwork = IconAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PinotAppIconEntityTreatment(
        unifiedEntity = unifiedEntity,
        onPress = onPress,
        contextualArtwork = contextualArtwork
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotAppIconEntityTreatment,
    ) {
      // All three names are always written, so a null field comes out as a JSON null rather than
      // being left out.
      writer.name("unifiedEntity")
      EntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
      writer.name("onPress")
      TypenameCollectorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.onPress)
      writer.name("contextualArtwork")
      IconAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualArtwork)
    }
  }
}
