/*
 * Describes a cursor-paged connection of UI entities: a total count, a list of edges that each
 * hold a cursor and a node, and page info for continuing. Each node is resolved by type: its
 * __typename is read first, and the shared UiEntitySelections fields are read only if it names one
 * of the listed entity types. The private lists nest into one another, node into edge and edge
 * into fields, so they are declared innermost first. SectionEntitiesSelections pulls this whole
 * structure in through its own connection fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventStarted
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.OpenView
import com.netflix.nfgsdk.internal.graphql.data.type.PageInfo

/** Compiled selections for a paged connection of UI entities. */
object EntityConnectionSelections  {
  /**
   * The fragment's possible-types list is the set of concrete type names for which
   * UiEntitySelections.fields applies. For example, a node with __typename PinotTextEntity gets
   * the full entity fields, while a node whose typename is absent from this list yields only
   * __typename. A new entity type returned by the server therefore needs its name added here
   * before any of its data beyond the typename is read.
   */
  private val nodeFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PinotUIEntity", listOf("PinotTextEntity", "PinotCreatorHomeEntityTreatment",
          "PinotAppIconBillboardEntityTreatment", "PinotAppIconEntityTreatment",
          "PinotAwardsBillboardEntityTreatment", "PinotBannerWithTrailerEntityTreatment",
          "PinotDownloadsForYouHeaderEntityTreatment", "PinotBoxShotEntityTreatment",
          "PinotBoxshotWithReminderEntityTreatment", "PinotStandardCategoricalChipEntityTreatment",
          "PinotCharacterCircleEntityTreatment", "PinotCloudAppIconBillboardEntityTreatment",
          "PinotContinueWatchingEntityTreatment", "PinotStandardContinueGameplayEntityTreatment",
          "PinotDoubleWideBoxshotEntityTreatment", "PinotEpisodicBillboardEntityTreatment",
          "PinotGamesEducationBillboardEntityTreatment",
          "PinotHorizontalArtworkWithPlaybackEntityTreatment", "PinotTextCardEntityTreatment",
          "PinotMobileAppIconBillboardEntityTreatment", "PinotPlayGameBillboardEntityTreatment",
          "PinotPausedPlaybackAdEntityTreatment", "PinotRankedBoxshotEntityTreatment",
          "PinotRankedAppIconEntityTreatment", "PinotRankedCardEntityTreatment",
          "PinotReminderBillboardEntityTreatment", "PinotPrelaunchBillboardEntityTreatment",
          "PinotSmallGameUpdateWithAppIconEntityTreatment",
          "PinotSpecialLaunchBillboardEntityTreatment", "PinotStandardBillboardEntityTreatment",
          "PinotStandardBoxshotEntityTreatment", "PinotShortBoxshotEntityTreatment",
          "PinotStandardCardEntityTreatment", "PinotStandardEducationEntityTreatment",
          "PinotStandardEducationBillboardEntityTreatment",
          "PinotStandardMobileAppIconEntityTreatment",
          "PinotStandardCloudAppIconEntityTreatment", "PinotSuggestionEntityTreatment",
          "PinotTallPanelEntityTreatment", "PinotTitleCardWithCharacterEntityTreatment",
          "PinotTitleSuggestionEntityTreatment", "PinotTrailerWithAppIconEntityTreatment",
          "PinotTripleWideBoxshotEntityTreatment", "PinotStandardDestinationEntityTreatment",
          "PinotBoxshotDestinationEntityTreatment", "PinotEmphasizedDestinationEntityTreatment",
          "PinotStandardEpisodicEntityTreatment", "PinotCommonArtworkEpisodicEntityTreatment",
          "PinotMobileAppIconDetailCardEntityTreatment",
          "PinotPostPlayStandardTileEntityTreatment",
          "PinotPostPlayStandardTitleArtEntityTreatment",
          "PinotPostPlayActionTitleArtEntityTreatment",
          "PinotPostPlayCountdownTileEntityTreatment", "PinotPostPlayPreviewTileEntityTreatment",
          "PinotPostPlayStandardTeaserEntityTreatment",
          "AB74220_PinotPostPlayLogoEntityTreatment",
          "CREX_PinotConversationalCardEntityTreatment",
          "CREX_PinotSuggestionEntityTreatment", "IrmaAndroidPreQuerySearchEntityTreatment",
          "IrmaAppIconBillboardEntityTreatment", "IrmaAppIconEntityTreatment",
          "IrmaAwardsBillboardEntityTreatment", "IrmaBannerWithTrailerEntityTreatment",
          "IrmaBoxShotEntityTreatment", "IrmaBoxShotWithRankEntityTreatment",
          "IrmaStandardBoxshotEntityTreatment", "IrmaRankedBoxshotEntityTreatment",
          "IrmaBoxshotWithReminderEntityTreatment", "IrmaCharacterCircleEntityTreatment",
          "IrmaContinueWatchingEntityTreatment", "IrmaEpisodicBillboardEntityTreatment",
          "IrmaHorizontalArtworkWithPlaybackEntityTreatment",
          "IrmaStandardBillboardEntityTreatment", "IrmaTallPanelEntityTreatment",
          "IrmaTitleCardWithCharacterEntityTreatment",
          "IrmaTrailerWithAppIconEntityTreatment", "IrmaSuggestionEntityTreatment",
          "PinotSmallBoxshotEntityTreatment", "ab67034_PinotVerticalClipCardEntityTreatment",
          "ab67034_PinotVerticalClipTileEntityTreatment",
          "AB74427_PinotVerticalClipCardEntityTreatment",
          "AB74427_PinotVerticalClipTileEntityTreatment",
          "AB74427_PinotVerticalClipSingleModuleEntityTreatment",
          "AB74427_PinotVerticalClipModuleTileEntityTreatment",
          "PinotMessagingHeroEntityTreatment", "PinotMessagingTitleRowEntityTreatment",
          "PinotMessagingContentBlockEntityTreatment",
          "AB70657_PinotStandardSpotlightEntityTreatment",
          "PinotCharacterAppIconWithTrailerEntityTreatment",
          "PinotStandardChannelEntityTreatment", "PinotChannelBoxshotEntityTreatment",
          "ab73761_PinotShortSynopsisBoxshotEntityTreatment",
          "ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment",
          "AB74214_PinotEpisodicRollingReleaseEntityTreatment",
          "AB74215_PinotEpisodicThematicEntityTreatment",
          "PinotEpisodicPodcastEntityTreatment",
          "AB_PinotMultiTitleBillboardEntityTreatment")).selections(UiEntitySelections.fields).build()
  )

  /**
   * Each edge must carry a non-null cursor while its node is nullable, so an edge can arrive with
   * a cursor but no entity; the node's selections come from nodeFields, declared just above so it
   * is already set.
   */
  private val edgeFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("cursor", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("node", OpenView.type).selections(nodeFields).build()
  )

  /**
   * Only endCursor is selected, not startCursor, so this page info supports continuing forward
   * only. hasNextPage and hasPreviousPage are always present, while endCursor may be null.
   */
  private val pageInfoFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("endCursor", GraphQLString.type).build(),
      CompiledField.Builder("hasNextPage", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("hasPreviousPage", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * edges is built with notNull before list, so each element is non-null but the list itself may
   * be null; totalCount and pageInfo are required. The nested lists are read by value while this
   * property initializes, which is why they appear above it in the object.
   */
  @JvmStatic
  @get:JvmName("fields")
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder("totalCount", GraphQLInt.type.notNull()).build(),
      CompiledField.Builder("edges", LeaderboardEventStarted.putMetric().notNull().list()).selections(edgeFields).build(),
      CompiledField.Builder("pageInfo", PageInfo.Companion.type.notNull()).selections(pageInfoFields).build()
  )
}
