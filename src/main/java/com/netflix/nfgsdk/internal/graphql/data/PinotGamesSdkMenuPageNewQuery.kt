/*
 * Describes one GraphQL query for the Apollo client: it fetches a paged home page of sections,
 * plus one video's cropped brand logo URL. The constructor takes the variables the caller chooses
 * and the class adds fixed ones. serializeVariables hands the whole query object to
 * NetworkError.write, and adapter() reads the response into the nested Data classes below.
 * Sections and their entity rows are paged by the first/after arguments in OPERATION_DOCUMENT, so
 * the next page needs a new instance with a different rowCursor.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.adapter.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage as JSONException
import com.netflix.nfgsdk.internal.graphql.data.type.CacheDispatcher
import com.netflix.nfgsdk.internal.graphql.data.type.Query as FriendshipStatusAsync
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksEnd
import com.apollographql.apollo.api.json.JsonWriter

/**
 * options and rowCursor may be null, while both image parameter objects are required, matching the
 * non-null ArtworkParams! declarations in the document.
 */
class PinotGamesSdkMenuPageNewQuery(
  val `options`: SocialListBlocksEnd?,
  val rowCursor: String?,
  val imageParamsForBoxart: CacheDispatcher,
  val imageParamsForAppIcon: CacheDispatcher,
) : Query<PinotGamesSdkMenuPageNewQuery.Data> {
  /**
   * Sent as $rows, the first argument of sections, so one query returns at most 10 sections; to
   * read the next 10, pass the previous page's pageInfo endCursor as rowCursor.
   */
  val rows: Int = 10

  /**
   * Sent as $cols, the first argument of entities in carousel, gallery and list sections, so each
   * such section carries at most 10 entities.
   */
  val cols: Int = 10

  /**
   * Not a constructor parameter, so it is null in every instance; as the after argument of
   * entities, each section's entities start from their beginning. pageVersion and sectionVersion
   * below are null for the same reason.
   */
  val entityCursor: String? = null

  val pageVersion: String? = null

  val sectionVersion: String? = null

  /**
   * Fixed operation identifier returned for every instance, independent of the variables.
   */
  override fun id(): String = "c435e783-2a31-4b56-9a6a-0b0963b31961"

  /**
   * Must stay equal to the operation name declared in OPERATION_DOCUMENT.
   */
  override fun name(): String = "pinotGamesSdkMenuPageNew"

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withNulls: Boolean,
  ) {
    // The whole query object is passed so the writer can read every property, including the fixed
    // ones.
    NetworkError.write(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the NoConnectionError.Data adapter so it reads the response JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = NoConnectionError.Data.obj()

  /**
   * Root field named data, typed by FriendshipStatusAsync.type(), with an empty selection list.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", FriendshipStatusAsync.type())
      .selections(emptyList()).build()

  /**
   * Compares all nine properties. The five fixed ones are identical across instances, so in
   * practice equality depends on options, rowCursor and the two image parameter objects.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotGamesSdkMenuPageNewQuery) return false
    if (options != other.options) return false
    if (rows != other.rows) return false
    if (cols != other.cols) return false
    if (rowCursor != other.rowCursor) return false
    if (entityCursor != other.entityCursor) return false
    if (pageVersion != other.pageVersion) return false
    if (sectionVersion != other.sectionVersion) return false
    if (imageParamsForBoxart != other.imageParamsForBoxart) return false
    if (imageParamsForAppIcon != other.imageParamsForAppIcon) return false
    return true
  }

  /**
   * Nullable properties hash to 0 when null. For example, with options null, result starts at 0,
   * rows gives 31*0+10 = 10, and cols gives 31*10+10 = 320.
   */
  override fun hashCode(): Int {
    var result = options.hashCode()
    result = 31 * result + rows.hashCode()
    result = 31 * result + cols.hashCode()
    result = 31 * result + rowCursor.hashCode()
    result = 31 * result + entityCursor.hashCode()
    result = 31 * result + pageVersion.hashCode()
    result = 31 * result + sectionVersion.hashCode()
    result = 31 * result + imageParamsForBoxart.hashCode()
    result = 31 * result + imageParamsForAppIcon.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotGamesSdkMenuPageNewQuery(options=$options, rows=$rows, cols=$cols, rowCursor=$rowCursor, entityCursor=$entityCursor, pageVersion=$pageVersion, sectionVersion=$sectionVersion, imageParamsForBoxart=$imageParamsForBoxart, imageParamsForAppIcon=$imageParamsForAppIcon)"

  /**
   * Both fields are nullable, so callers must handle an absent home page or video list.
   */
  data class Data(
    val pinotGamesSdkHomePage: PinotGamesSdkHomePage?,
    val globalAssets: List<GlobalAsset>?,
  ) : Query.Data

  /**
   * pinotSectionListPage holds the fragment type imported under the alias JSONException, filled
   * from the ...PinotSectionListPage spread.
   */
  data class PinotGamesSdkHomePage(
    val __typename: String,
    val pinotSectionListPage: JSONException?,
  )

  /**
   * Filled from the globalAssets alias of videos in the document, with one entry per returned
   * video.
   */
  data class GlobalAsset(
    val unifiedEntityId: String,
    val artwork: Artwork?,
  )

  /**
   * url is the single field selected on artwork and may be null.
   */
  data class Artwork(
    val url: String?,
  )

  companion object {
    /**
     * A getter that returns the same literal on every access. It declares all nine variables and
     * all the fragments spread into the page: sections use $rows and $rowCursor, section entities
     * use $cols, $entityCursor and $sectionVersion, and the app icon and boxart artwork use their
     * respective ArtworkParams.
     */
    val OPERATION_DOCUMENT: String
      get() = "query pinotGamesSdkMenuPageNew(\$options: PinotGamesSdkHomeRequestOptionsInput, \$rows: Int!, \$cols: Int!, \$rowCursor: String, \$entityCursor: String, \$pageVersion: String, \$sectionVersion: String, \$imageParamsForBoxart: ArtworkParams!, \$imageParamsForAppIcon: ArtworkParams!) { pinotGamesSdkHomePage(options: \$options) { __typename ...PinotSectionListPage } globalAssets: videos(videoIds: [80148069]) { unifiedEntityId artwork(params: { artworkType: BRAND_LOGO_CROPPED features: { forceBrandLogo: NETFLIX_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }  fragment PinotSectionListPageSummary on PinotSectionListPage { expiresTime: expires id version sessionId displayString trackingInfo { __typename requestId ... on PinotGamesSdkPageTrackingInfo { gameId gameUnifiedEntityId } } }  fragment PinotStandardSectionTreatment on PinotStandardSectionTreatment { id }  fragment PinotMultiHeadlineSectionTreatment on PinotMultiHeadlineSectionTreatment { id headline subHeadline orientationMetadata { orientation showGradient } banner { artwork(params: { artworkType: BRAND_LOGO_CROPPED features: { forceBrandLogo: N_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }  fragment PinotBillboardSectionTreatment on PinotBillboardSectionTreatment { id }  fragment PinotZeroItemsSection on PinotZeroItemsSection { id }  fragment SubGameInfo on Game { subGame { universalLinkUri displaySubtitle } }  fragment AnyAction on PinotAction { __typename ... on PinotStartGameAction { id } ... on PinotResumeGameAction { id } ... on PinotNavigateToAchievementsAction { id } ... on PinotNavigateToAppStoreAction { id packageName } ... on PinotNavigateToNetflixAppAction { id } ... on PinotNavigateToDisplayPageAction { id } }  fragment BasicImage on Image { key url }  fragment PinotAppIconEntityTreatment on PinotAppIconEntityTreatment { unifiedEntity { __typename ... on Game { gameId detailsPageType unifiedEntityId title tags { id displayName isDisplayable } } ...SubGameInfo } onPress { __typename ...AnyAction } contextualArtwork { icon: artwork(params: \$imageParamsForAppIcon) { __typename ...BasicImage } } }  fragment VideoSummaryData on Video { __typename videoId unifiedEntityId title }  fragment MovieOrShowEntity on UnifiedEntity { __typename ...VideoSummaryData }  fragment PinotBoxShotEntityTreatment on PinotBoxShotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: \$imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotStandardBoxshotEntityTreatment on PinotStandardBoxshotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: \$imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotHawkinsButton on PinotHawkinsButton { __typename displayString onPress { __typename ...AnyAction } }  fragment PinotButton on PinotButton { __typename ...PinotHawkinsButton }  fragment PinotPlayGameBillboardEntityTreatment on PinotPlayGameBillboardEntityTreatment { displayString loggingData { impressionToken } buttons { __typename ...PinotButton } }  fragment PinotUIEntity on PinotUIEntity { __typename ...PinotAppIconEntityTreatment ...PinotBoxShotEntityTreatment ...PinotStandardBoxshotEntityTreatment ...PinotPlayGameBillboardEntityTreatment }  fragment PinotSingleItemSection on PinotSingleItemSection { entity { __typename ...PinotUIEntity } }  fragment PinotEntityConnection on PinotEntityConnection { totalCount edges { cursor node { __typename ...PinotUIEntity } } pageInfo { endCursor hasNextPage hasPreviousPage } }  fragment PinotCarouselSection on PinotCarouselSection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotGallerySection on PinotGallerySection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotListSection on PinotListSection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotSectionData on PinotBaseSection { __typename id sectionId version loggingData { trackId feature } displayString sectionTreatment { __typename ...PinotStandardSectionTreatment ...PinotMultiHeadlineSectionTreatment ...PinotBillboardSectionTreatment } ...PinotZeroItemsSection ...PinotSingleItemSection ...PinotCarouselSection ...PinotGallerySection ...PinotListSection }  fragment PinotSectionEdge on PinotSectionEdge { id cursor node { __typename ...PinotSectionData } }  fragment PinotSectionListPage on PinotSectionListPage { __typename ...PinotSectionListPageSummary sections(pageVersion: \$pageVersion, first: \$rows, after: \$rowCursor) { totalCount edges { __typename ...PinotSectionEdge } pageInfo { startCursor endCursor hasNextPage hasPreviousPage } } }"
  }
}
