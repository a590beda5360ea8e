/*
 * Turns the section, treatment, connection and page fragments to and from JSON with Apollo's
 * JsonReader and JsonWriter. Each fromJson keeps the keys it knows in local variables and lets
 * selectName skip the rest, then fails through missingField for required ones. Each toJson writes
 * its own fields without enclosing braces, which come from the obj() wrapper or the calling
 * helper. Where a type holds a fragment beside __typename, obj(true) buffers the object so the
 * typename and the fragment fields can be read from it in turn. Node and single-entity reads go to
 * CacheEntry.EntityTreatmentAdapter, and list-page edges go to SectionEdgeResponseAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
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
 * Response adapters of the section and page fragments of the games menu page (PinotSectionListPage,
 * its summary, the section kinds and treatments, PinotEntityConnection, PinotUIEntity); the section
 * itself (PinotSectionData) is read by SectionResponseAdapter and the edge by SectionEdgeResponseAdapter.
 */

/** A fragment that holds one `entities` connection (carousel, gallery and list sections). */
private fun <T : Any> entitiesReader(
  reader: JsonReader,
  customScalarAdapters: CustomScalarAdapters,
  create: (String, PinotEntityConnection) -> T,
): T? {
  // Null until the key is seen, and stays null when entities is absent or is JSON null.
  var entities: T? = null
  while (true) {
    // Only the entities key is recognized; selectName skips any other key and returns an index
    // other than 0 once the object is exhausted, which ends the loop.
    when (reader.selectName(listOf("entities"))) {
      // A one-off adapter takes the typename first, then parses the connection fields from the
      // same object, which obj(true) buffers so both reads see every key. The create callback then
      // joins the two, for example PinotCarouselSection::Entities.
      0 -> entities = object : Adapter<T> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
          val typename = reader.readTypename(customScalarAdapters)
          return create(typename, PinotEntityConnectionAdapters.PinotEntityConnectionAdapter.fromJson(reader, customScalarAdapters))
        }

        // This adapter only reads; writing the same shape goes through writeEntities.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
          throw UnsupportedOperationException()
      }.obj(true).nullable().fromJson(reader, customScalarAdapters)
      else -> break
    }
  }
  return entities
}

/**
 * Writes the entities key for the three connection-backed sections. A null typename or connection
 * gives "entities": null. Otherwise the output is one object with __typename followed by
 * totalCount, edges and pageInfo at the same level, the shape entitiesReader reads back.
 */
private fun writeEntities(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, typename: String?, connection: PinotEntityConnection?) {
  writer.name("entities")
  if (typename == null || connection == null) {
    writer.nullValue()
    return
  }
  // Opens the entities object here because this helper owns its braces, not an obj() wrapper.
  writer.beginObject()
  writer.name("__typename")
  StringAdapter.toJson(writer, customScalarAdapters, typename)
  // The connection adapter writes no braces of its own, so its fields land inside the object
  // opened above.
  PinotEntityConnectionAdapters.PinotEntityConnectionAdapter.toJson(writer, customScalarAdapters, connection)
  writer.endObject()
}

/**
 * Carousel, gallery and list sections differ only in the type they build; all three read with
 * entitiesReader and write with writeEntities.
 */
object CarouselSectionResponseAdapter {
  object Adapter : com.apollographql.apollo.api.Adapter<PinotCarouselSection> {
    /**
     * PinotCarouselSection::Entities serves as the create callback, taking the typename and the
     * connection in that order.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      PinotCarouselSection(entitiesReader(reader, customScalarAdapters, PinotCarouselSection::Entities))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCarouselSection) =
      writeEntities(writer, customScalarAdapters, value.entities?.typename, value.entities?.pinotEntityConnection)
  }
}

object GallerySectionResponseAdapter {
  /**
   * Writes the same JSON shape as PinotGallerySectionAdapters.PinotGallerySectionAdapter: an
   * entities object holding __typename and the connection fields.
   */
  object Adapter : com.apollographql.apollo.api.Adapter<PinotGallerySection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      PinotGallerySection(entitiesReader(reader, customScalarAdapters, PinotGallerySection::Entities))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGallerySection) =
      writeEntities(writer, customScalarAdapters, value.entities?.typename, value.entities?.pinotEntityConnection)
  }
}

object ListSectionResponseAdapter {
  object Adapter : com.apollographql.apollo.api.Adapter<PinotListSection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      PinotListSection(entitiesReader(reader, customScalarAdapters, PinotListSection::Entities))

    /**
     * PinotListSection.Entities names its typename field __typename, unlike the carousel and
     * gallery types.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotListSection) =
      writeEntities(writer, customScalarAdapters, value.entities?.__typename, value.entities?.pinotEntityConnection)
  }
}

object SingleItemSectionResponseAdapter {
  object Adapter : com.apollographql.apollo.api.Adapter<PinotSingleItemSection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSingleItemSection {
      var entity: PinotSingleItemSection.Entity? = null
      while (true) {
        when (reader.selectName(listOf("entity"))) {
          // obj(true) buffers the entity object so EntityAdapter can take the typename and then
          // read the treatment fields from it; nullable() maps JSON null to a null entity.
          0 -> entity = EntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A section with no entity key still builds, with entity null.
      return PinotSingleItemSection(entity)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSingleItemSection) {
      // Written even when entity is null, as "entity": null, so the key is always present.
      writer.name("entity")
      EntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Reads the typename, then the treatment fragment from the same buffered object; its toJson
   * writes only the treatment's fields.
   */
  object EntityAdapter : com.apollographql.apollo.api.Adapter<PinotSingleItemSection.Entity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSingleItemSection.Entity {
      val typename = reader.readTypename(customScalarAdapters)
      return PinotSingleItemSection.Entity(typename, CacheEntry.EntityTreatmentAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSingleItemSection.Entity) =
      CacheEntry.EntityTreatmentAdapter.toJson(writer, customScalarAdapters, value.pinotUIEntity)
  }
}

/**
 * Zero-items sections and the standard and billboard treatments hold only an id, so all three
 * share readId and writeId.
 */
object ZeroItemsSectionResponseAdapter {
  object Adapter : com.apollographql.apollo.api.Adapter<PinotZeroItemsSection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      PinotZeroItemsSection(readId(reader, customScalarAdapters))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotZeroItemsSection) =
      writeId(writer, customScalarAdapters, value.id)
  }
}

object StandardSectionTreatmentResponseAdapter {
  object Adapter : com.apollographql.apollo.api.Adapter<PinotStandardSectionTreatment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      PinotStandardSectionTreatment(readId(reader, customScalarAdapters))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotStandardSectionTreatment) =
      writeId(writer, customScalarAdapters, value.id)
  }
}

object BillboardSectionTreatmentResponseAdapter {
  object Adapter : com.apollographql.apollo.api.Adapter<PinotBillboardSectionTreatment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      PinotBillboardSectionTreatment(readId(reader, customScalarAdapters))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotBillboardSectionTreatment) =
      writeId(writer, customScalarAdapters, value.id)
  }
}

/**
 * Reads the one id field and skips any other key. A missing id ends in missingField, and
 * StringAdapter yields a non-null String, so id must be present.
 */
private fun readId(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
  var id: String? = null
  while (true) {
    when (reader.selectName(listOf("id"))) {
      0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
      else -> break
    }
  }
  return id ?: missingField(reader, "id")
}

/**
 * Writes just the id pair; braces come from the wrapping obj() adapter or caller.
 */
private fun writeId(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, id: String) {
  writer.name("id")
  StringAdapter.toJson(writer, customScalarAdapters, id)
}

object MultiHeadlineSectionTreatmentResponseAdapter {
  object Adapter : com.apollographql.apollo.api.Adapter<PinotMultiHeadlineSectionTreatment> {
    /**
     * The index of each name is the when branch below that handles it, so reordering this list
     * means renumbering those branches.
     */
    private val RESPONSE_NAMES = listOf("id", "headline", "subHeadline", "orientationMetadata", "banner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotMultiHeadlineSectionTreatment {
      var id: String? = null
      var headline: String? = null
      var subHeadline: String? = null
      var orientationMetadata: List<PinotMultiHeadlineSectionTreatment.OrientationMetadatum>? = null
      var banner: PinotMultiHeadlineSectionTreatment.Banner? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id must be a string; the two headlines accept JSON null through NullableStringAdapter.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list may be null but its elements may not. obj() without buffering is enough
          // because OrientationMetadatumAdapter reads its object in one pass.
          3 -> orientationMetadata = OrientationMetadatumAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> banner = BannerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required; headline, subHeadline, orientationMetadata and banner stay null when
      // absent.
      return PinotMultiHeadlineSectionTreatment(id ?: missingField(reader, "id"), headline, subHeadline, orientationMetadata, banner)
    }

    /**
     * Every key is written, nulls included, so the output always has all five.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotMultiHeadlineSectionTreatment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("subHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeadline)
      writer.name("orientationMetadata")
      OrientationMetadatumAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.orientationMetadata)
      writer.name("banner")
      BannerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.banner)
    }
  }

  object OrientationMetadatumAdapter : com.apollographql.apollo.api.Adapter<PinotMultiHeadlineSectionTreatment.OrientationMetadatum> {
    private val RESPONSE_NAMES = listOf("orientation", "showGradient")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotMultiHeadlineSectionTreatment.OrientationMetadatum {
      var orientation: PinotOrientation? = null
      var showGradient: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The raw string is mapped through PinotOrientation.fromValue before being stored.
          0 -> orientation = PinotOrientation.fromValue(StringAdapter.fromJson(reader, customScalarAdapters))
          1 -> showGradient = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required; an entry missing either one fails through missingField.
      return PinotMultiHeadlineSectionTreatment.OrientationMetadatum(
        orientation ?: missingField(reader, "orientation"),
        showGradient ?: missingField(reader, "showGradient"),
      )
    }

    /**
     * Writes the enum's raw string so PinotOrientation.fromValue can map it back on read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotMultiHeadlineSectionTreatment.OrientationMetadatum) {
      writer.name("orientation")
      StringAdapter.toJson(writer, customScalarAdapters, value.orientation.rawValue)
      writer.name("showGradient")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showGradient)
    }
  }

  object BannerAdapter : com.apollographql.apollo.api.Adapter<PinotMultiHeadlineSectionTreatment.Banner> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotMultiHeadlineSectionTreatment.Banner {
      // url is captured and filled by the inner artwork adapter's loop, and Artwork(url) in that
      // adapter reads it right after.
      var url: String? = null
      var artwork: PinotMultiHeadlineSectionTreatment.Artwork? = null
      while (true) {
        when (reader.selectName(listOf("artwork"))) {
          // A one-off adapter for the nested artwork object, which holds a single optional url.
          0 -> artwork = object : com.apollographql.apollo.api.Adapter<PinotMultiHeadlineSectionTreatment.Artwork> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotMultiHeadlineSectionTreatment.Artwork {
              while (true) {
                when (reader.selectName(listOf("url"))) {
                  0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return PinotMultiHeadlineSectionTreatment.Artwork(url)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotMultiHeadlineSectionTreatment.Artwork) {
              writer.name("url")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
            }
          }.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotMultiHeadlineSectionTreatment.Banner(artwork)
    }

    /**
     * Writes the nested object by hand: "artwork": null when absent, else {"url": ...}, where url
     * itself may be null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotMultiHeadlineSectionTreatment.Banner) {
      writer.name("artwork")
      val artwork = value.artwork
      if (artwork == null) {
        writer.nullValue()
      } else {
        writer.beginObject()
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, artwork.url)
        writer.endObject()
      }
    }
  }
}

object PinotEntityConnectionAdapters {
  object PinotEntityConnectionAdapter : Adapter<PinotEntityConnection> {
    /**
     * Index order here matches the when branches: 0 totalCount, 1 edges, 2 pageInfo.
     */
    private val RESPONSE_NAMES = listOf("totalCount", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotEntityConnection {
      var totalCount: Int? = null
      var edges: List<PinotEntityConnection.Edge?>? = null
      var pageInfo: PinotEntityConnection.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each element may be null, so [null, {...}] is accepted and yields a
          // null first edge.
          1 -> edges = EdgeAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // pageInfo is not wrapped in nullable(), so it must be a JSON object.
          2 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // totalCount and pageInfo are required; only edges may be absent.
      return PinotEntityConnection(
        totalCount ?: missingField(reader, "totalCount"),
        edges,
        pageInfo ?: missingField(reader, "pageInfo"),
      )
    }

    /**
     * Writes the fields with no braces, because callers place them inside an object that already
     * holds __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotEntityConnection) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      // A null edges list and null elements are written as JSON null, matching what fromJson
      // accepts.
      EdgeAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * An edge pairs a required cursor with an optional node, so {"cursor": "c", "node": null} reads
   * as Edge("c", null), while a missing cursor fails.
   */
  object EdgeAdapter : Adapter<PinotEntityConnection.Edge> {
    private val RESPONSE_NAMES = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotEntityConnection.Edge {
      var cursor: String? = null
      var node: PinotEntityConnection.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // The node is buffered with obj(true) so NodeAdapter can take the typename and then read
          // the treatment fields from the same object.
          1 -> node = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotEntityConnection.Edge(cursor ?: missingField(reader, "cursor"), node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotEntityConnection.Edge) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object NodeAdapter : Adapter<PinotEntityConnection.Node> {
    /**
     * Like SingleItemSectionResponseAdapter.EntityAdapter, this reads the typename and then the
     * treatment fragment; toJson writes the treatment fields only.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotEntityConnection.Node {
      val typename = reader.readTypename(customScalarAdapters)
      return PinotEntityConnection.Node(typename, CacheEntry.EntityTreatmentAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotEntityConnection.Node) =
      CacheEntry.EntityTreatmentAdapter.toJson(writer, customScalarAdapters, value.pinotUIEntity)
  }

  object PageInfoAdapter : Adapter<PinotEntityConnection.PageInfo> {
    private val RESPONSE_NAMES = listOf("endCursor", "hasNextPage", "hasPreviousPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotEntityConnection.PageInfo {
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // endCursor may be null; hasNextPage and hasPreviousPage must both be present.
      return PinotEntityConnection.PageInfo(
        endCursor,
        hasNextPage ?: missingField(reader, "hasNextPage"),
        hasPreviousPage ?: missingField(reader, "hasPreviousPage"),
      )
    }

    /**
     * All three keys are written even when endCursor is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotEntityConnection.PageInfo) {
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }
  }
}

object PinotSectionListPageAdapters {
  /**
   * Reads a page object whose __typename, sections and summary fields all sit at the same level.
   */
  object PinotSectionListPageAdapter : Adapter<PinotSectionListPage> {
    private val RESPONSE_NAMES = listOf("__typename", "sections")

    /**
     * Makes two passes over one object. This loop keeps __typename and sections and skips the
     * summary keys; after the rewind, the summary adapter keeps its own keys and skips these two.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPage {
      var __typename: String? = null
      var sections: PinotSectionListPage.Sections? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> sections = SectionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding needs a buffered reader, as obj(true) provides elsewhere in this file; without
      // it the summary could not see keys the first pass already consumed.
      reader.rewind()
      val summary = PinotSectionListPageSummaryAdapter.fromJson(reader, customScalarAdapters)
      // missingField for __typename fires only after the summary has been parsed, so summary
      // errors are reported first.
      return PinotSectionListPage(__typename ?: missingField(reader, "__typename"), sections, summary)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("sections")
      SectionsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sections)
      // Summary fields go into the same object right after sections, the flat shape the
      // rewind-based read expects.
      PinotSectionListPageSummaryAdapter.toJson(writer, customScalarAdapters, value.pinotSectionListPageSummary)
    }
  }

  /**
   * Same keys as the entity connection, but with its own edge and page info types.
   */
  object SectionsAdapter : Adapter<PinotSectionListPage.Sections> {
    private val RESPONSE_NAMES = listOf("totalCount", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPage.Sections {
      var totalCount: Int? = null
      var edges: List<PinotSectionListPage.Edge>? = null
      var pageInfo: PinotSectionListPage.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the entity connection, elements here may not be null. Each edge is buffered so
          // EdgeAdapter can read the typename and then the section edge fragment from one object.
          1 -> edges = EdgeAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotSectionListPage.Sections(
        totalCount ?: missingField(reader, "totalCount"),
        edges,
        pageInfo ?: missingField(reader, "pageInfo"),
      )
    }

    /**
     * Writes all three keys in fixed order; edges may be null, but pageInfo is always an object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPage.Sections) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      EdgeAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object EdgeAdapter : Adapter<PinotSectionListPage.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPage.Edge {
      val typename = reader.readTypename(customScalarAdapters)
      return PinotSectionListPage.Edge(typename, SectionEdgeResponseAdapter.SectionEdgeAdapter.fromJson(reader, customScalarAdapters))
    }

    /**
     * Unlike NodeAdapter, this writes __typename itself before the fragment's fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPage.Edge) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SectionEdgeResponseAdapter.SectionEdgeAdapter.toJson(writer, customScalarAdapters, value.pinotSectionEdge)
    }
  }

  object PageInfoAdapter : Adapter<PinotSectionListPage.PageInfo> {
    /**
     * Adds startCursor to the fields of the entity connection's page info; both cursors are
     * optional and both flags are required.
     */
    private val RESPONSE_NAMES = listOf("startCursor", "endCursor", "hasNextPage", "hasPreviousPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPage.PageInfo {
      var startCursor: String? = null
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotSectionListPage.PageInfo(
        startCursor,
        endCursor,
        hasNextPage ?: missingField(reader, "hasNextPage"),
        hasPreviousPage ?: missingField(reader, "hasPreviousPage"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPage.PageInfo) {
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }
  }

  object PinotSectionListPageSummaryAdapter : Adapter<PinotSectionListPageSummary> {
    /**
     * Index order matches the when branches, from 0 expiresTime to 5 trackingInfo.
     */
    private val RESPONSE_NAMES = listOf("expiresTime", "id", "version", "sessionId", "displayString", "trackingInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPageSummary {
      var expiresTime: Any? = null
      var id: String? = null
      var version: String? = null
      var sessionId: String? = null
      var displayString: String? = null
      var trackingInfo: PinotSectionListPageSummary.TrackingInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter keeps expiresTime as whatever plain value the JSON holds, so it is
          // typed Any?.
          0 -> expiresTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> trackingInfo = TrackingInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is the only required summary field.
      return PinotSectionListPageSummary(expiresTime, id ?: missingField(reader, "id"), version, sessionId, displayString, trackingInfo)
    }

    /**
     * Writes every summary key, nulls included, as the flat fields that follow sections in the
     * page object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPageSummary) {
      writer.name("expiresTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expiresTime)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("version")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
      writer.name("sessionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("trackingInfo")
      TrackingInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.trackingInfo)
    }
  }

  object TrackingInfoAdapter : Adapter<PinotSectionListPageSummary.TrackingInfo> {
    /**
     * gameId and gameUnifiedEntityId are read for any typename but kept only when the type check
     * below passes.
     */
    private val RESPONSE_NAMES = listOf("__typename", "requestId", "gameId", "gameUnifiedEntityId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPageSummary.TrackingInfo {
      var __typename: String? = null
      var requestId: String? = null
      var gameId: String? = null
      var gameUnifiedEntityId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> requestId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> gameId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> gameUnifiedEntityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val typename = __typename ?: missingField(reader, "__typename")
      // Example: when matchesType accepts __typename PinotGamesSdkPageTrackingInfo and gameId is
      // "g1", the result carries OnPinotGamesSdkPageTrackingInfo("g1", ...). For another typename
      // that part is null and both game ids are dropped.
      val onGamesSdk = if (customScalarAdapters.matchesType(typename, "PinotGamesSdkPageTrackingInfo")) {
        PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo(gameId, gameUnifiedEntityId)
      } else {
        null
      }
      // requestId is required and is checked after the typename.
      return PinotSectionListPageSummary.TrackingInfo(typename, requestId ?: missingField(reader, "requestId"), onGamesSdk)
    }

    /**
     * __typename and requestId always come first, as the required fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionListPageSummary.TrackingInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("requestId")
      StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
      // The game id pairs are written only when the typed part exists, mirroring the read, so a
      // null part leaves both keys out.
      value.onPinotGamesSdkPageTrackingInfo?.let {
        writer.name("gameId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it.gameId)
        writer.name("gameUnifiedEntityId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it.gameUnifiedEntityId)
      }
    }
  }
}
