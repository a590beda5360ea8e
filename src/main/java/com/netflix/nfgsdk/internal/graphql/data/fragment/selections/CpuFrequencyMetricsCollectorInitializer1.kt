/*
 * Selections for a headline treatment: an id, an optional headline and subHeadline, a list of
 * orientation entries, and a banner whose artwork is requested with fixed arguments. fields
 * exposes treatmentFields. treatmentFields nests orientationFields and artworkFields, and
 * artworkFields nests urlFields, so only the image url is read from the banner.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError
import com.netflix.nfgsdk.internal.graphql.data.type.GameTermination
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.ImageObject
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.SystemPerformanceTraceReported

object CpuFrequencyMetricsCollectorInitializer1 {
  /**
   * Each orientation entry must carry both orientation and showGradient, because both are wrapped
   * in notNull().
   */
  private val orientationFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("orientation",
      FetchPlayerAutoGenHandlesError.orientationType.type().notNull()).build(),
      CompiledField.Builder("showGradient",
      GraphQLBoolean.type.notNull()).build()
      )

  private val urlFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("url", GraphQLString.type).build()
      )

  /**
   * The argument is a literal map rather than a variable, so every request built from these
   * selections asks for the same artwork type, format, height of 96, match and scale strategies
   * and features. Changing the requested image means editing this map.
   */
  private val artworkFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("artwork", ImageObject.imageType.type()).arguments(listOf(
          CompiledArgument.Builder(
          SystemPerformanceTraceReported.artwork.arguments()).value(mapOf("artworkType" to "BRAND_LOGO_CROPPED", "format" to "WEBP", "dimension" to mapOf("height" to 96, "matchStrategy" to "CLOSEST", "scaleStrategy" to "DEFAULT"), "features" to mapOf("tone" to "LIGHT", "forceBrandLogo" to "N_GAMES"))).build()
      )).selections(urlFields).build()
      )

  /**
   * Only id is required. orientationMetadata gets list() without notNull(), so the list itself may
   * be null.
   */
  private val treatmentFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("id",
      GraphQLID.type.notNull()).build(),
      CompiledField.Builder("headline", GraphQLString.type).build(),
      CompiledField.Builder("subHeadline", GraphQLString.type).build(),
      CompiledField.Builder("orientationMetadata",
      GameTermination.orientationMetadataType.type().list()).selections(orientationFields).build(),
      CompiledField.Builder("banner", SystemPerformanceTraceReported.artwork.type()).selections(artworkFields).build()
      )

  /**
   * Static accessor for Java, pointing at the same list as treatmentFields.
   */
  @JvmStatic
  @get:JvmName("fields")
  val fields: List<CompiledSelection> = treatmentFields
}
