/*
 * Selections for an item shown in context: a unifiedEntity object and a contextualArtwork object.
 * unifiedEntity applies SystemMetricsCollector.fields when its typename is one of the listed
 * entity types. contextualArtwork's artwork field is returned under the alias verticalArtwork. The
 * artwork argument comes from the operation variable imageParamsForBoxart, so any operation that
 * includes these fields must declare that variable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ContextListener
import com.netflix.nfgsdk.internal.graphql.data.type.ImageObject
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.SystemPerformanceTraceReported

object CpuMetricsCollector {
  /**
   * The fragment lists fifteen concrete types. A unifiedEntity of any other type returns only
   * __typename.
   */
  private val entityFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("UnifiedEntity", listOf("AndroidGame", "CloudGame", "Game",
          "IosGame", "Channel", "Character", "Episode", "GameUpdate",
          "GenericContainer", "Genre", "Movie", "Person", "Season",
          "Show", "Supplemental")).selections(SystemMetricsCollector.fields).build()
      )

  private val imageFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Image", listOf("Image")).selections(ImageSelections.fields).build()
      )

  /**
   * The alias makes the response key verticalArtwork, while the server still resolves the artwork
   * field. The argument is a CompiledVariable, so its value is filled from imageParamsForBoxart at
   * request time. The nested image yields __typename, plus ImageSelections.fields when its type is
   * Image.
   */
  private val artworkFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("artwork", ImageObject.imageType.type()).alias("verticalArtwork").arguments(listOf(
          CompiledArgument.Builder(
          SystemPerformanceTraceReported.artwork.arguments()).value(
          CompiledVariable("imageParamsForBoxart")).build()
      )).selections(imageFields).build()
      )

  /**
   * This is the list exposed as fields. contextualArtwork is typed with
   * SystemPerformanceTraceReported.artwork, and its artwork field is selected inside it.
   */
  private val contextualFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("unifiedEntity",
      ContextListener.unifiedEntityType.type()).selections(entityFields).build(),
      CompiledField.Builder("contextualArtwork",
      SystemPerformanceTraceReported.artwork.type()).selections(artworkFields).build()
      )

  @JvmStatic
  @get:JvmName("fields")
  val fields: List<CompiledSelection> = contextualFields
}
