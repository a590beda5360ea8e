/*
 * Describes a fragment selection set on Game as CompiledSelection values, with field types,
 * nullability, aliases and literal arguments. The private lists hold the sub-selections of object
 * fields. They are declared first because Kotlin initializes object properties from top to bottom,
 * so root, which Java sees through the getter name putMetric, can read them when it is built.
 * contextualSynopsis and taglineMessage each pass a fixed map argument holding the string ODP.
 * artworks is requested twice, with different artworkType values and widths.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.ContextualSynopsis
import com.netflix.nfgsdk.internal.graphql.data.type.Developer
import com.netflix.nfgsdk.internal.graphql.data.type.Features
import com.netflix.nfgsdk.internal.graphql.data.type.Game
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetTypes

object CompositeMetricsCollector {
  /**
   * Sub-selection for contextualSynopsis: text and evidenceKey are both nullable strings, so
   * either may be missing from a response.
   */
  private val contextualSynopsisSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder("text",
      GraphQLString.type).build(),
      CompiledField.Builder("evidenceKey",
          GraphQLString.type).build())

  /**
   * Used under taglineMessage, whose field type is given as
   * SocialPresentActionSheetTypes.taglineMessage rather than a .type value like the other fields.
   */
  private val taglineMessageSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder("tagline",
      GraphQLString.type).build())

  /**
   * developer selects only its nullable name.
   */
  private val developerSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder("name",
      GraphQLString.type).build())

  /**
   * modes uses notNull().list(): the list itself may be null but none of its entries may be, so
   * ["x", null] is invalid while a null modes is valid; requiresConnectivity and
   * hasControllerSupport are typed as strings, not booleans, and both player counts are nullable
   * ints.
   */
  private val featuresSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder("modes",
      GraphQLString.type.notNull().list()).build(), CompiledField
      .Builder("maximumPlayers",
          GraphQLInt.type).build(), CompiledField
      .Builder("minimumPlayers",
          GraphQLInt.type)
      .build(), CompiledField
      .Builder("requiresConnectivity",
          GraphQLString.type).build(), CompiledField
      .Builder("hasControllerSupport",
          GraphQLString.type)
      .build())

  /**
   * Same key and url shape as verticalArtworksSelections but kept as a separate list; it is used
   * with artworkType GAME_ART_HORIZONTAL at a width of 450.
   */
  private val horizontalArtworksSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder("key",
      GraphQLString.type).build(),
      CompiledField.Builder("url",
          GraphQLString.type).build())

  /**
   * Used by verticalArtworks with artworkType GAME_ART_VERTICAL at a width of 608; both aliases
   * ask for format WEBP, formats WEBP and JPG, and the CLOSEST match strategy.
   */
  private val verticalArtworksSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder("key",
      GraphQLString.type).build(),
      CompiledField.Builder("url",
          GraphQLString.type).build())

  /**
   * Each similarGames entry requests __typename and two fragments that both have the type
   * condition Game, one from GameFragmentSelections.root and one from GameEntitySelections.root,
   * so a Game element gets the fields of both; the similarGames list and its elements are all
   * nullable.
   */
  private val similarGamesSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(),
      CompiledFragment
          .Builder("Game", listOf("Game"))
          .selections(GameFragmentSelections.root)
          .build(),
      CompiledFragment
          .Builder("Game", listOf("Game"))
          .selections(GameEntitySelections.root)
          .build())

  // The "artworks" field is requested twice, aliased as horizontal and vertical artworks.
  @JvmStatic
  @get:JvmName("putMetric")
  val root: List<CompiledSelection> =
      listOf(CompiledField.Builder("contextualSynopsis",
      ContextualSynopsis.type())
      .arguments(listOf(CompiledArgument
          .Builder(Game.contextualSynopsisArgument)
          .value(mapOf(Pair<String, Any>("textEvidenceUiContext",
          "ODP")))
          .build()))
      .selections(contextualSynopsisSelections)
      .build(), CompiledField.Builder("orientation",
      Orientation.type).build(), CompiledField
      .Builder("deviceCompatibility",
          GraphQLString.type)
      .build(), CompiledField
      .Builder("supportedLanguages",
          GraphQLString.type.notNull().list())
      .build(), CompiledField.Builder("version",
      GraphQLString.type).build(), CompiledField
      .Builder("releaseYear",
          GraphQLInt.type)
      .build(), CompiledField
      .Builder("taglineMessage",
          SocialPresentActionSheetTypes.taglineMessage)
      .arguments(listOf(CompiledArgument
          .Builder(Game.taglineMessageArgument)
          .value(mapOf(Pair<String, Any>("typedUiContext",
          "ODP")))
          .build()))
      .selections(taglineMessageSelections)
      .build(), CompiledField
      .Builder("developer",
          Developer.type).selections(developerSelections)
      .build(), CompiledField
      .Builder("features",
          Features.type).selections(featuresSelections)
      .build(), CompiledField.Builder("artworks",
      Artwork.type.notNull().list()).alias("horizontalArtworks"
      )
      .arguments(listOf(CompiledArgument
          .Builder(Game.artworksArgument)
          .value(mapOf(Pair<String, Any>("artworkType", "GAME_ART_HORIZONTAL"),
          Pair<String, Any>("format", "WEBP"), Pair<String, Any>("formats", listOf("WEBP", "JPG")),
          Pair<String, Any>("dimension", mapOf(
              Pair<String, Any>("width",
                  450), Pair<String, Any>("matchStrategy", "CLOSEST"), Pair<String,
              Any>("scaleStrategy", "DEFAULT")))))
          .build()))
      .selections(horizontalArtworksSelections)
      .build(), CompiledField
      .Builder("artworks",
          Artwork.type.notNull().list())
      .alias("verticalArtworks")
      .arguments(listOf(CompiledArgument
          .Builder(Game.artworksArgument)
          .value(mapOf(Pair<String, Any>("artworkType", "GAME_ART_VERTICAL"),
          Pair<String, Any>("format", "WEBP"), Pair<String, Any>("formats", listOf("WEBP", "JPG")),
          Pair<String, Any>("dimension", mapOf(
              Pair<String, Any>("width",
                  608), Pair<String, Any>("matchStrategy", "CLOSEST"), Pair<String,
              Any>("scaleStrategy", "DEFAULT")))))
          .build()))
      .selections(verticalArtworksSelections)
      .build(), CompiledField
      .Builder("similarGames",
          Game.type.list()).selections(similarGamesSelections)
      .build())
}
