/*
 * Describes one GraphQL query that fetches a single section edge by id, together with a page of
 * that section's entities and their artwork. Callers supply the edge id, an optional entity cursor
 * and two artwork parameter values, while cols and sectionVersion are fixed in the class body.
 * serializeVariables hands the instance to ParseError.write to emit the variables. adapter()
 * parses the response with PinotSectionEdgeByIdQueryAdapter.PinotSectionAdapter into Data, whose
 * optional PinotSectionEdgeById wraps the edge as one onReceive value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ParseError
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotSectionEdgeByIdQueryAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionEdge as onReceive
import com.netflix.nfgsdk.internal.graphql.data.type.CacheDispatcher
import com.netflix.nfgsdk.internal.graphql.data.type.Query as FriendshipStatusAsync
import com.apollographql.apollo.api.json.JsonWriter

/**
 * GraphQL query that loads a single Pinot section edge by its id.
 */
class DeviceBatteryMetricsCollector1(
	val entityCursor: kotlin.String?,
	val sectionEdgeId: kotlin.String,
	val imageParamsForBoxart: CacheDispatcher,
	val imageParamsForAppIcon: CacheDispatcher,
) : Query<DeviceBatteryMetricsCollector1.Data> {
	/**
	 * Fixed for the operation and shared by every instance, whatever its variables.
	 */
	override fun id(): kotlin.String = "69f0e276-6b66-4eac-a992-d4c9eb5fbc7c"

	/**
	 * In the document, $sectionEdgeId feeds pinotSectionEdgeById(id:), and $cols and $entityCursor
	 * become first and after on the entities of carousel, gallery and list sections. The two image
	 * parameters feed the artwork(params:) selections for app icons and box shots.
	 */
	override fun document(): kotlin.String = OPERATION_DOCUMENT

	override fun name(): kotlin.String = OPERATION_NAME

	// Page size and section version are fixed for this query
	val cols: kotlin.Int = 10

	/**
	 * Null in every instance; it is the value this class offers for $sectionVersion, which the
	 * document declares as nullable.
	 */
	val sectionVersion: kotlin.String? = null

	override fun serializeVariables(
		writer: JsonWriter,
		scalarAdapters: CustomScalarAdapters,
		withDefaults: kotlin.Boolean,
	) {
		// Passes the writer, this instance and the scalar adapters to ParseError.write; the
		// document marks $cols, $sectionEdgeId and both image parameters non-null, while
		// $entityCursor and $sectionVersion may be null.
		ParseError.write(writer, this, scalarAdapters)
	}

	/**
	 * obj() opens the enclosing data object before PinotSectionAdapter reads it and closes it
	 * afterwards.
	 */
	override fun adapter(): Adapter<DeviceBatteryMetricsCollector1.Data> =
		PinotSectionEdgeByIdQueryAdapter.PinotSectionAdapter.obj()

	/**
	 * Roots the operation at a field named data, typed with the schema's query root type and given
	 * no child selections, so it describes nothing of the response shape; parsing goes through
	 * adapter().
	 */
	override fun rootField(): CompiledField =
		CompiledField.Builder("data", FriendshipStatusAsync.type())
			.selections(emptyList()).build()

	/**
	 * cols and sectionVersion are compared too, but they hold the same values in every instance,
	 * so equality turns on entityCursor, sectionEdgeId and the two image parameters.
	 */
	override fun equals(other: kotlin.Any?): kotlin.Boolean {
		if (this === other) return true
		if (other !is DeviceBatteryMetricsCollector1) return false
		if (cols != other.cols) return false
		if (entityCursor != other.entityCursor) return false
		if (sectionVersion != other.sectionVersion) return false
		if (sectionEdgeId != other.sectionEdgeId) return false
		if (imageParamsForBoxart != other.imageParamsForBoxart) return false
		if (imageParamsForAppIcon != other.imageParamsForAppIcon) return false
		return true
	}

	/**
	 * Mirrors equals so equal queries hash alike. An Int hashes to itself, so result starts at 10;
	 * a null entityCursor gives 31*10+0 = 310, and the null sectionVersion gives 31*310+0 = 9610
	 * before the edge id and image hashes are folded in.
	 */
	override fun hashCode(): kotlin.Int {
		var result = cols.hashCode()
		result = 31 * result + (entityCursor?.hashCode() ?: 0)
		result = 31 * result + (sectionVersion?.hashCode() ?: 0)
		result = 31 * result + sectionEdgeId.hashCode()
		result = 31 * result + imageParamsForBoxart.hashCode()
		result = 31 * result + imageParamsForAppIcon.hashCode()
		return result
	}

	/**
	 * Labels the output with the operation name plus a Query suffix, and lists the fixed cols and
	 * sectionVersion alongside the inputs.
	 */
	override fun toString(): kotlin.String =
		"PinotSectionEdgeByIdQuery(cols=$cols, entityCursor=$entityCursor, sectionVersion=$sectionVersion, sectionEdgeId=$sectionEdgeId, imageParamsForBoxart=$imageParamsForBoxart, imageParamsForAppIcon=$imageParamsForAppIcon)"

	/**
	 * Holds the nullable pinotSectionEdgeById result; a null one hashes to 0 and equals only
	 * another Data whose field is also null.
	 */
	class Data(
		val pinotSectionEdgeById: DeviceBatteryMetricsCollector1.PinotSectionEdgeById?,
	) : Query.Data {
		override fun equals(other: kotlin.Any?): kotlin.Boolean {
			if (this === other) return true
			if (other !is DeviceBatteryMetricsCollector1.Data) return false
			if (pinotSectionEdgeById != other.pinotSectionEdgeById) return false
			return true
		}

		override fun hashCode(): kotlin.Int = pinotSectionEdgeById?.hashCode() ?: 0

		override fun toString(): kotlin.String = "Data(pinotSectionEdgeById=$pinotSectionEdgeById)"
	}

	/**
	 * Pairs the __typename the document asks for with the PinotSectionEdge spread, kept as one
	 * onReceive value; both are non-null, so equals and hashCode always use both.
	 */
	class PinotSectionEdgeById(
		val __typename: kotlin.String,
		val pinotSectionEdge: onReceive,
	) {
		override fun equals(other: kotlin.Any?): kotlin.Boolean {
			if (this === other) return true
			if (other !is DeviceBatteryMetricsCollector1.PinotSectionEdgeById) return false
			if (__typename != other.__typename) return false
			if (pinotSectionEdge != other.pinotSectionEdge) return false
			return true
		}

		override fun hashCode(): kotlin.Int {
			var result = __typename.hashCode()
			result = 31 * result + pinotSectionEdge.hashCode()
			return result
		}

		override fun toString(): kotlin.String =
			"PinotSectionEdgeById(__typename=$__typename, pinotSectionEdge=$pinotSectionEdge)"
	}

	companion object {
		/**
		 * A getter returning one literal, so each read gives the same text without a backing
		 * field. The node's PinotSectionData spreads cover zero-item, single-item, carousel,
		 * gallery and list sections, and only the last three page their entities. The
		 * multi-headline banner artwork uses fixed literal parameters, unlike the box-shot and
		 * app-icon artwork, which take variables.
		 */
		val OPERATION_DOCUMENT: kotlin.String
			get() = "query PinotSectionEdgeById(\$cols: Int!, \$entityCursor: String, \$sectionVersion: String, \$sectionEdgeId: ID!, \$imageParamsForBoxart: ArtworkParams!, \$imageParamsForAppIcon: ArtworkParams!) { pinotSectionEdgeById(id: \$sectionEdgeId) { __typename ...PinotSectionEdge } }  fragment PinotStandardSectionTreatment on PinotStandardSectionTreatment { id }  fragment PinotMultiHeadlineSectionTreatment on PinotMultiHeadlineSectionTreatment { id headline subHeadline orientationMetadata { orientation showGradient } banner { artwork(params: { artworkType: BRAND_LOGO_CROPPED features: { forceBrandLogo: N_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }  fragment PinotBillboardSectionTreatment on PinotBillboardSectionTreatment { id }  fragment PinotZeroItemsSection on PinotZeroItemsSection { id }  fragment SubGameInfo on Game { subGame { universalLinkUri displaySubtitle } }  fragment AnyAction on PinotAction { __typename ... on PinotStartGameAction { id } ... on PinotResumeGameAction { id } ... on PinotNavigateToAchievementsAction { id } ... on PinotNavigateToAppStoreAction { id packageName } ... on PinotNavigateToNetflixAppAction { id } ... on PinotNavigateToDisplayPageAction { id } }  fragment BasicImage on Image { key url }  fragment PinotAppIconEntityTreatment on PinotAppIconEntityTreatment { unifiedEntity { __typename ... on Game { gameId detailsPageType unifiedEntityId title tags { id displayName isDisplayable } } ...SubGameInfo } onPress { __typename ...AnyAction } contextualArtwork { icon: artwork(params: \$imageParamsForAppIcon) { __typename ...BasicImage } } }  fragment VideoSummaryData on Video { __typename videoId unifiedEntityId title }  fragment MovieOrShowEntity on UnifiedEntity { __typename ...VideoSummaryData }  fragment PinotBoxShotEntityTreatment on PinotBoxShotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: \$imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotStandardBoxshotEntityTreatment on PinotStandardBoxshotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: \$imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotHawkinsButton on PinotHawkinsButton { __typename displayString onPress { __typename ...AnyAction } }  fragment PinotButton on PinotButton { __typename ...PinotHawkinsButton }  fragment PinotPlayGameBillboardEntityTreatment on PinotPlayGameBillboardEntityTreatment { displayString loggingData { impressionToken } buttons { __typename ...PinotButton } }  fragment PinotUIEntity on PinotUIEntity { __typename ...PinotAppIconEntityTreatment ...PinotBoxShotEntityTreatment ...PinotStandardBoxshotEntityTreatment ...PinotPlayGameBillboardEntityTreatment }  fragment PinotSingleItemSection on PinotSingleItemSection { entity { __typename ...PinotUIEntity } }  fragment PinotEntityConnection on PinotEntityConnection { totalCount edges { cursor node { __typename ...PinotUIEntity } } pageInfo { endCursor hasNextPage hasPreviousPage } }  fragment PinotCarouselSection on PinotCarouselSection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotGallerySection on PinotGallerySection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotListSection on PinotListSection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotSectionData on PinotBaseSection { __typename id sectionId version loggingData { trackId feature } displayString sectionTreatment { __typename ...PinotStandardSectionTreatment ...PinotMultiHeadlineSectionTreatment ...PinotBillboardSectionTreatment } ...PinotZeroItemsSection ...PinotSingleItemSection ...PinotCarouselSection ...PinotGallerySection ...PinotListSection }  fragment PinotSectionEdge on PinotSectionEdge { id cursor node { __typename ...PinotSectionData } }"

		/**
		 * Matches the operation name declared at the start of OPERATION_DOCUMENT.
		 */
		const val OPERATION_NAME: kotlin.String = "PinotSectionEdgeById"
	}
}
