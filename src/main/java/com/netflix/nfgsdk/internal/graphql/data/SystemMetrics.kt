/*
 * Defines a GraphQL query with no variables that fetches artwork URLs under the alias
 * globalAssets. The reply is read into Data, GlobalAsset and Artwork. Parsing goes through
 * CpuFrequencyMetricsCollectorInitializer.GlobalAssetsAdapter, and the compiled selections come
 * from GlobalAssetsSelections.root. Because the query takes no input, equality depends only on the
 * class.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CpuFrequencyMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.selections.GlobalAssetsSelections

class SystemMetrics() : Query<SystemMetrics.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = CpuFrequencyMetricsCollectorInitializer.GlobalAssetsAdapter.obj()

  /**
   * Attaches the selections from GlobalAssetsSelections.root under the data root of the Query
   * type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.netflix.nfgsdk.internal.graphql.data.type.Query.type()).selections(GlobalAssetsSelections.root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // This query has no variables to write.
  }

  override fun equals(other: Any?) = when {
    this === other -> true
    // With no variables, any two instances of exactly the same class are equal. Comparing Java
    // classes instead of using an is-check keeps a subclass from matching.
    other != null && this::class.java == other::class.java -> true
    else -> false
  }

  /**
   * Hashes the class, so every instance of one class gives the same value, as equals requires.
   */
  override fun hashCode() = this::class.hashCode()

  class Artwork(
    val url: String?
  ) {
    override fun equals(other: Any?) = when {
      this === other -> true
      other is Artwork -> this.url == other.url
      else -> false
    }

    // url is nullable, and Kotlin's Any?.hashCode() returns 0 for null.
    override fun hashCode() =
        url.hashCode()

    override fun toString() = "Artwork(url=$url)"
  }

  class GlobalAsset(
    val artwork: Artwork?
  ) {
    override fun equals(other: Any?) = when {
      this === other -> true
      other is GlobalAsset -> this.artwork == other.artwork
      else -> false
    }

    override fun hashCode() =
        artwork.hashCode()

    override fun toString() = "GlobalAsset(artwork=$artwork)"
  }

  /**
   * Both the list and each of its entries may be null; List equality compares entries in order.
   */
  class Data(
    val globalAssets: List<GlobalAsset?>?
  ) : Query.Data {
    override fun equals(other: Any?) = when {
      this === other -> true
      other is Data -> this.globalAssets == other.globalAssets
      else -> false
    }

    override fun hashCode() =
        globalAssets.hashCode()

    override fun toString() = "Data(globalAssets=$globalAssets)"
  }

  companion object {
    const val OPERATION_ID: String = "5d69e517-f566-4396-b749-7152086367e7"

    /**
     * The videos field is aliased to globalAssets, which is the name of Data's property. The
     * artwork arguments are fixed in the text, so nothing is sent as variables.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query LocalizedNetflixGamesLogo { globalAssets: videos(videoIds: [80148069]) { artwork(params: { artworkType: BRAND_LOGO_CROPPED features: { forceBrandLogo: NETFLIX_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }"

    /**
     * This differs from the class name; it is the operation name declared in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "LocalizedNetflixGamesLogo"
  }
}
