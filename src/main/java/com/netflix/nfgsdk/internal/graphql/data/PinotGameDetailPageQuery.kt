/*
 * Describes one GraphQL query operation for the Apollo client. The class holds the five variable
 * values and supplies the operation's identifier, name and text. Parsing of the response and
 * writing of the variables are handed to adapter objects from the adapter package. A caller builds
 * PinotGameDetailPageQuery with a game id and four image-parameter values, and Apollo then uses
 * serializeVariables and adapter() around the request. The nested Data, Game and OnGame classes
 * follow the shape of the selection set in OPERATION_DEFINITION.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotGameDetailPageQueryResponseAdapter as NetworkDispatcherFactory
import com.netflix.nfgsdk.internal.graphql.data.adapter.NetworkDispatcherNetworkDispatcherListener
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameArtwork
import com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsLoggerDelegate as GameBillboard
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetails
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameInstallationInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummary
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollector as GameTrailer
import com.netflix.nfgsdk.internal.graphql.data.type.CacheDispatcher
import com.netflix.nfgsdk.internal.graphql.data.type.Query as FriendshipStatusAsync

/**
 * As a data class, two instances with the same five values are equal. The property names match the
 * five variables declared in OPERATION_DEFINITION, where gameId is Int! and the other four are
 * ArtworkParams!.
 */
data class PinotGameDetailPageQuery(
  val gameId: Int,
  val imageParamsForGamesIcon: CacheDispatcher,
  val imageParamsForGamesBillboardBackground: CacheDispatcher,
  val imageParamsForLandscapeGamesBillboardBackground: CacheDispatcher,
  val imageParamsForGamesTrailerStillImage: CacheDispatcher
) : Query<PinotGameDetailPageQuery.Data> {
  /**
   * Returns a fixed identifier that does not depend on the variable values, so every instance
   * reports the same one.
   */
  override fun id(): String = "2dfe3ba4-7ea3-494e-8f52-6aa27ba5eabd"

  /**
   * Must stay equal to the operation name written after the query keyword in OPERATION_DEFINITION.
   */
  override fun name(): String = "pinotGameDetailPage"

  override fun document(): String = OPERATION_DEFINITION

  /**
   * obj() wraps the Data adapter from the aliased import so that it reads and writes a whole JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = NetworkDispatcherFactory.Data.obj()

  /**
   * The root field is named data and typed by FriendshipStatusAsync.type(), with an empty
   * selection list.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", FriendshipStatusAsync.type())
      .selections(emptyList())
      .build()

  /**
   * Variable writing is delegated to NetworkDispatcherNetworkDispatcherListener, which receives
   * the writer, this query and the scalar adapters.
   */
  override fun serializeVariables(writer: JsonWriter, scalarTypeAdapters: CustomScalarAdapters, withNulls: Boolean) {
    NetworkDispatcherNetworkDispatcherListener.write(writer, this, scalarTypeAdapters)
  }

  /**
   * games is nullable. The request passes gameIds as the one-element list [$gameId], so only a
   * single id is asked for.
   */
  data class Data(val games: List<Game>?) : Query.Data

  /**
   * These fields are selected outside the inline fragment. onGame is non-null and holds what is
   * selected under ... on Game.
   */
  data class Game(
    val __typename: String,
    val unifiedEntityId: String,
    val onGame: OnGame
  )

  /**
   * Has one property per fragment spread inside ... on Game, in the same order, plus __typename.
   * GameBillboard and GameTrailer here are import aliases.
   */
  data class OnGame(
    val __typename: String,
    val gameDetails: GameDetails,
    val gameSummary: GameSummary,
    val gameBillboard: GameBillboard,
    val gameTrailer: GameTrailer,
    val gameInstallationInfo: GameInstallationInfo,
    val gameArtwork: GameArtwork
  )

  /**
   * In the getter, ${'$'} inserts a literal dollar sign, because a bare $ in a Kotlin string
   * starts a template.
   */
  companion object {
    /**
     * The query together with the fragments it uses, minified.
     */
    val OPERATION_DEFINITION: String
      get() = "query pinotGameDetailPage(${'$'}gameId: Int!, ${'$'}imageParamsForGamesIcon: ArtworkParams!, ${'$'}imageParamsForGamesBillboardBackground: ArtworkParams!, ${'$'}imageParamsForLandscapeGamesBillboardBackground: ArtworkParams!, ${'$'}imageParamsForGamesTrailerStillImage: ArtworkParams!) { games: games(gameIds: [${'$'}gameId]) { __typename unifiedEntityId ... on Game { __typename ...GameDetails ...GameSummary ...GameBillboard ...GameTrailer ...GameInstallationInfo ...GameArtwork } } }  fragment GameContentAdvisory on Game { contentAdvisory { certificationValue certificationRatingId boardId boardName i18nRating maturityLevel reasons { iconId text } maturityDescription shortDescription } }  fragment SubGameInfo on Game { subGame { universalLinkUri displaySubtitle } }  fragment GameSummary on Game { __typename gameId unifiedEntityId title tags { displayName } ...GameContentAdvisory ...SubGameInfo }  fragment GameArtwork on Game { artwork: artwork(params: ${'$'}imageParamsForGamesIcon) { key url } }  fragment GameDetails on Game { contextualSynopsis(context: { textEvidenceUiContext: ODP } ) { text evidenceKey } orientation deviceCompatibility supportedLanguages version releaseYear taglineMessage(taglineRequest: { typedUiContext: ODP } ) { tagline } developer { name } features { modes maximumPlayers minimumPlayers requiresConnectivity hasControllerSupport } horizontalArtworks: artworks(params: { artworkType: GAME_ART_HORIZONTAL dimension: { width: 450 }  formats: [WEBP,JPG] } ) { key url } verticalArtworks: artworks(params: { artworkType: GAME_ART_VERTICAL dimension: { width: 608 }  formats: [WEBP,JPG] } ) { key url } similarGames { __typename ...GameSummary ...GameArtwork } }  fragment GameBillboard on Game { gameId promoVideo(context: { uiContext: GAME_BILLBOARD } ) { video { __typename videoId } } heroImageAsset: artwork(params: ${'$'}imageParamsForGamesBillboardBackground) { url key } landscapeHeroImageAsset: artwork(params: ${'$'}imageParamsForLandscapeGamesBillboardBackground) { url key } }  fragment GameTrailer on Game { gameId recommendedTrailer: promoVideo(context: { uiContext: BROWSE } ) { video { __typename videoId ... on Viewable { runtimeSec } artwork(params: ${'$'}imageParamsForGamesTrailerStillImage) { url key } } } }  fragment GameInstallationInfo on Game { gameId androidInstallation { minMemoryGb minSdkVersion packageSizeInMb numProcessors packageName appStoreUrl } }"
  }
}
