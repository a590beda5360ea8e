package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.l_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType
import t2.f_2
import t2.g_2

/**
 * Adapters for PinotAppIconEntityTreatment and its nested types. In each fromJson loop, the index
 * from reader.l0 is a position in that adapter's responseNames, so the names and the when branches
 * must stay in the same order.
 */
public object PinotAppIconEntityTreatmentResponseAdapter {
  /**
   * Reads __typename first, then reads the icon fragment fields from the same reader into metrics.
   */
  public object TypenameMetricAdapter : a_2<PinotAppIconEntityTreatment.Icon> {
    private val responseNames: List<String> = listOf("__typename")

    public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        PinotAppIconEntityTreatment.Icon {
      var typename: String? = null
      while(true) {
        when (reader.l0(responseNames)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Runs only after the __typename loop ends and before IconFragmentAdapter reads; keep this
      // order.
      reader.i()
      val metrics = IconFragmentResponseAdapter.IconFragmentAdapter.fromJson(reader,
          customScalarAdapters)
      // A missing __typename is passed to f_2.a with the field name instead of becoming null.
      return PinotAppIconEntityTreatment.Icon(
        typename = typename ?:
            com.apollographql.apollo.api.f_2.a(reader, "__typename"),
        metrics = metrics
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: PinotAppIconEntityTreatment.Icon,
    ) {
      // Writes __typename, then the fragment's fields into the same object, mirroring fromJson.
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
      IconFragmentResponseAdapter.IconFragmentAdapter.toJson(writer, customScalarAdapters,
          value.metrics)
    }
  }

  /**
   * ContextualArtwork has one optional field, and icon stays null when it is absent.
   */
  public object IconAdapter : a_2<PinotAppIconEntityTreatment.ContextualArtwork> {
    private val responseNames: List<String> = listOf("icon")

    public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        PinotAppIconEntityTreatment.ContextualArtwork {
      var icon: PinotAppIconEntityTreatment.Icon? = null
      while(true) {
        when (reader.l0(responseNames)) {
          // TypenameMetricAdapter reads __typename, so it is wrapped with the true flag, as
          // EntityAdapter and TypenameCollectorAdapter are in SpacesAdapter.
          0 -> icon = b_2.b(b_2.c(TypenameMetricAdapter,
              true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotAppIconEntityTreatment.ContextualArtwork(
        icon = icon
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: PinotAppIconEntityTreatment.ContextualArtwork,
    ) {
      writer.name("icon")
      b_2.b(b_2.c(TypenameMetricAdapter, true)).toJson(writer, customScalarAdapters, value.icon)
    }
  }

  /**
   * All three Tag fields are optional; a missing one stays null and is written back as null.
   */
  public object DisplayableAdapter : a_2<PinotAppIconEntityTreatment.Tag> {
    private val responseNames: List<String> = listOf("id", "displayName", "isDisplayable")

    public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        PinotAppIconEntityTreatment.Tag {
      var id: Int? = null
      var displayName: String? = null
      var isDisplayable: Boolean? = null
      while(true) {
        when (reader.l0(responseNames)) {
          0 -> id = b_2.k.fromJson(reader, customScalarAdapters)
          1 -> displayName = b_2.i.fromJson(reader, customScalarAdapters)
          2 -> isDisplayable = b_2.l.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotAppIconEntityTreatment.Tag(
        id = id,
        displayName = displayName,
        isDisplayable = isDisplayable
      )
    }

    public override fun toJson(writer: g_2, customScalarAdapters: x_2,
        `value`: PinotAppIconEntityTreatment.Tag) {
      writer.name("id")
      b_2.k.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      b_2.i.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("isDisplayable")
      b_2.l.toJson(writer, customScalarAdapters, value.isDisplayable)
    }
  }

  public object GameEntityAdapter : a_2<PinotAppIconEntityTreatment.OnGame> {
    private val responseNames: List<String> = listOf("gameId", "detailsPageType",
        "unifiedEntityId", "title", "tags")

    public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        PinotAppIconEntityTreatment.OnGame {
      var gameId: Int? = null
      var detailsPageType: DetailsPageType? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      var tags: List<PinotAppIconEntityTreatment.Tag?>? = null
      while(true) {
        when (reader.l0(responseNames)) {
          0 -> gameId = b_2.b.fromJson(reader, customScalarAdapters)
          1 -> detailsPageType = com.netflix.nfgsdk.internal.graphql.data.type.adapter.DetailsPageTypeAdapter.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = b_2.a.fromJson(reader, customScalarAdapters)
          3 -> title = b_2.i.fromJson(reader, customScalarAdapters)
          // tags is a nullable list whose entries may also be null, and each entry is read by
          // DisplayableAdapter.
          4 -> tags = b_2.b(b_2.a(b_2.b(b_2.c(DisplayableAdapter)))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only gameId, detailsPageType and unifiedEntityId are required; title and tags may be null.
      return PinotAppIconEntityTreatment.OnGame(
        gameId = gameId ?: com.apollographql.apollo.api.f_2.a(reader, "gameId"),
        detailsPageType = detailsPageType ?:
            com.apollographql.apollo.api.f_2.a(reader, "detailsPageType"),
        unifiedEntityId = unifiedEntityId ?:
            com.apollographql.apollo.api.f_2.a(reader, "unifiedEntityId"),
        title = title,
        tags = tags
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: PinotAppIconEntityTreatment.OnGame,
    ) {
      writer.name("gameId")
      b_2.b.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("detailsPageType")
      com.netflix.nfgsdk.internal.graphql.data.type.adapter.DetailsPageTypeAdapter.toJson(writer, customScalarAdapters, value.detailsPageType)
      writer.name("unifiedEntityId")
      b_2.a.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("title")
      b_2.i.toJson(writer, customScalarAdapters, value.title)
      writer.name("tags")
      b_2.b(b_2.a(b_2.b(b_2.c(DisplayableAdapter)))).toJson(writer,
          customScalarAdapters, value.tags)
    }
  }

  public object TypenameCollectorAdapter : a_2<PinotAppIconEntityTreatment.OnPress> {
    private val responseNames: List<String> = listOf("__typename")

    public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        PinotAppIconEntityTreatment.OnPress {
      var typename: String? = null
      while(true) {
        when (reader.l0(responseNames)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same order as TypenameMetricAdapter: reader.i() after the __typename loop, then the
      // OnPress fragment.
      reader.i()
      val collector = OnPressFragmentResponseAdapter.OnPressFragmentAdapter.fromJson(reader,
          customScalarAdapters)
      return PinotAppIconEntityTreatment.OnPress(
        typename = typename ?:
            com.apollographql.apollo.api.f_2.a(reader, "__typename"),
        collector = collector
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: PinotAppIconEntityTreatment.OnPress,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
      OnPressFragmentResponseAdapter.OnPressFragmentAdapter.toJson(writer, customScalarAdapters,
          value.collector)
    }
  }

  public object EntityAdapter : a_2<PinotAppIconEntityTreatment.UnifiedEntity> {
    private val responseNames: List<String> = listOf("__typename")

    public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        PinotAppIconEntityTreatment.UnifiedEntity {
      var typename: String? = null
      while(true) {
        when (reader.l0(responseNames)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type checks below need __typename, so a missing one fails here rather than through
      // f_2.a.
      if (typename == null) throw IllegalStateException("__typename was not found")
      // The Game parts are only read when the type condition on "Game" holds
      var game:
          PinotAppIconEntityTreatment.OnGame? = null
      // Both checks use the same "Game" condition, so game and network are either both read or
      // both null.
      if (l_2.b(l_2.e("Game"),
          customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.i()
        game = GameEntityAdapter.fromJson(reader, customScalarAdapters)
      }
      var network:
          GameFragment? = null
      if (l_2.b(l_2.e("Game"),
          customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        // Called again so the GameFragment read follows its own call, not the one made before
        // GameEntityAdapter.
        reader.i()
        network = GameFragmentResponseAdapter.GameFragmentAdapter.fromJson(reader,
            customScalarAdapters)
      }
      return PinotAppIconEntityTreatment.UnifiedEntity(
        typename = typename,
        game = game,
        network = network
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: PinotAppIconEntityTreatment.UnifiedEntity,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
      // For a typename other than Game both parts are null, and only __typename is written.
      value.game?.let { GameEntityAdapter.toJson(writer, customScalarAdapters, it) }
      value.network?.let { GameFragmentResponseAdapter.GameFragmentAdapter.toJson(writer,
          customScalarAdapters, it) }
    }
  }

  /**
   * Top-level adapter; all three fields are optional and stay null when absent.
   */
  public object SpacesAdapter : a_2<PinotAppIconEntityTreatment> {
    private val responseNames: List<String> = listOf("unifiedEntity", "onPress",
        "contextualArtwork")

    public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        PinotAppIconEntityTreatment {
      var unifiedEntity: PinotAppIconEntityTreatment.UnifiedEntity? = null
      var onPress: PinotAppIconEntityTreatment.OnPress? = null
      var contextualArtwork: PinotAppIconEntityTreatment.ContextualArtwork? = null
      while(true) {
        when (reader.l0(responseNames)) {
          0 -> unifiedEntity = b_2.b(b_2.c(EntityAdapter,
              true)).fromJson(reader, customScalarAdapters)
          1 -> onPress = b_2.b(b_2.c(TypenameCollectorAdapter,
              true)).fromJson(reader, customScalarAdapters)
          2 -> contextualArtwork = b_2.b(b_2.c(IconAdapter)).fromJson(reader,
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
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: PinotAppIconEntityTreatment,
    ) {
      // Fields are written in responseNames order through the same nullable wrappers used for
      // reading.
      writer.name("unifiedEntity")
      b_2.b(b_2.c(EntityAdapter, true)).toJson(writer, customScalarAdapters, value.unifiedEntity)
      writer.name("onPress")
      b_2.b(b_2.c(TypenameCollectorAdapter, true)).toJson(writer, customScalarAdapters,
          value.onPress)
      writer.name("contextualArtwork")
      b_2.b(b_2.c(IconAdapter)).toJson(writer, customScalarAdapters, value.contextualArtwork)
    }
  }
}
