/*
 * Builds a fixed selection set for a nullable entity field whose contents depend on its runtime
 * type. The entity's __typename is always requested. The shared treatment fields from
 * EntityTreatmentFields are added only when that typename is one of the concrete types listed in
 * the PinotUIEntity fragment. Both lists are assigned once in the object's init block, the inner
 * one first, and root hands back the outer list. Nothing here changes after initialization, so
 * every query that uses root sends the same selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.OpenView
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object PinotUIEntityFields {
    /**
     * Inner selections for the entity: __typename plus one fragment. It is declared without an
     * initializer, so the init block must assign it exactly once.
     */
    private val pinotUIEntityFields: List<CompiledSelection>

    /**
     * Outer list holding the single entity field. It wraps pinotUIEntityFields, which has to be
     * assigned before this one.
     */
    private val entityFields: List<CompiledSelection>
    @JvmStatic
    val root: List<CompiledSelection> get() = entityFields
    /**
     * Runs once, when the object is first used. The order of the two assignments matters:
     * entityFields reads pinotUIEntityFields, and Kotlin rejects reading a val before it is
     * assigned.
     */
    init {
        // The fragment is matched by __typename against this list. For example, a response typed
        // PinotStandardBoxshotEntityTreatment is in the list and gets the treatment fields. A type
        // left out of the list gets __typename alone, so any new treatment type must be added here
        // to be read in full.
        pinotUIEntityFields = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("PinotUIEntity", listOf("PinotTextEntity", "PinotCreatorHomeEntityTreatment",
                    "PinotAppIconBillboardEntityTreatment", "PinotAppIconEntityTreatment",
                    "PinotAwardsBillboardEntityTreatment", "PinotBannerWithTrailerEntityTreatment",
                    "PinotDownloadsForYouHeaderEntityTreatment", "PinotBoxShotEntityTreatment",
                    "PinotBoxshotWithReminderEntityTreatment", "PinotStandardCategoricalChipEntityTreatment",
                    "PinotCharacterCircleEntityTreatment", "PinotCloudAppIconBillboardEntityTreatment",
                    "PinotContinueWatchingEntityTreatment", "PinotStandardContinueGameplayEntityTreatment",
                    "PinotDoubleWideBoxshotEntityTreatment", "PinotEpisodicBillboardEntityTreatment",
                    "PinotGamesEducationBillboardEntityTreatment", "PinotHorizontalArtworkWithPlaybackEntityTreatment",
                    "PinotTextCardEntityTreatment", "PinotMobileAppIconBillboardEntityTreatment",
                    "PinotPlayGameBillboardEntityTreatment", "PinotPausedPlaybackAdEntityTreatment",
                    "PinotRankedBoxshotEntityTreatment", "PinotRankedAppIconEntityTreatment",
                    "PinotRankedCardEntityTreatment", "PinotReminderBillboardEntityTreatment",
                    "PinotPrelaunchBillboardEntityTreatment", "PinotSmallGameUpdateWithAppIconEntityTreatment",
                    "PinotSpecialLaunchBillboardEntityTreatment", "PinotStandardBillboardEntityTreatment",
                    "PinotStandardBoxshotEntityTreatment", "PinotShortBoxshotEntityTreatment",
                    "PinotStandardCardEntityTreatment", "PinotStandardEducationEntityTreatment",
                    "PinotStandardEducationBillboardEntityTreatment", "PinotStandardMobileAppIconEntityTreatment",
                    "PinotStandardCloudAppIconEntityTreatment", "PinotSuggestionEntityTreatment",
                    "PinotTallPanelEntityTreatment", "PinotTitleCardWithCharacterEntityTreatment",
                    "PinotTitleSuggestionEntityTreatment", "PinotTrailerWithAppIconEntityTreatment",
                    "PinotTripleWideBoxshotEntityTreatment", "PinotStandardDestinationEntityTreatment",
                    "PinotBoxshotDestinationEntityTreatment", "PinotEmphasizedDestinationEntityTreatment",
                    "PinotStandardEpisodicEntityTreatment", "PinotCommonArtworkEpisodicEntityTreatment",
                    "PinotMobileAppIconDetailCardEntityTreatment", "PinotPostPlayStandardTileEntityTreatment",
                    "PinotPostPlayStandardTitleArtEntityTreatment", "PinotPostPlayActionTitleArtEntityTreatment",
                    "PinotPostPlayCountdownTileEntityTreatment", "PinotPostPlayPreviewTileEntityTreatment",
                    "PinotPostPlayStandardTeaserEntityTreatment", "AB74220_PinotPostPlayLogoEntityTreatment",
                    "CREX_PinotConversationalCardEntityTreatment", "CREX_PinotSuggestionEntityTreatment",
                    "IrmaAndroidPreQuerySearchEntityTreatment", "IrmaAppIconBillboardEntityTreatment",
                    "IrmaAppIconEntityTreatment", "IrmaAwardsBillboardEntityTreatment",
                    "IrmaBannerWithTrailerEntityTreatment", "IrmaBoxShotEntityTreatment",
                    "IrmaBoxShotWithRankEntityTreatment", "IrmaStandardBoxshotEntityTreatment",
                    "IrmaRankedBoxshotEntityTreatment", "IrmaBoxshotWithReminderEntityTreatment",
                    "IrmaCharacterCircleEntityTreatment", "IrmaContinueWatchingEntityTreatment",
                    "IrmaEpisodicBillboardEntityTreatment", "IrmaHorizontalArtworkWithPlaybackEntityTreatment",
                    "IrmaStandardBillboardEntityTreatment", "IrmaTallPanelEntityTreatment", "IrmaTitleCardWithCharacterEntityTreatment",
                    "IrmaTrailerWithAppIconEntityTreatment", "IrmaSuggestionEntityTreatment", "PinotSmallBoxshotEntityTreatment",
                    "ab67034_PinotVerticalClipCardEntityTreatment", "ab67034_PinotVerticalClipTileEntityTreatment",
                    "AB74427_PinotVerticalClipCardEntityTreatment", "AB74427_PinotVerticalClipTileEntityTreatment",
                    "AB74427_PinotVerticalClipSingleModuleEntityTreatment", "AB74427_PinotVerticalClipModuleTileEntityTreatment",
                    "PinotMessagingHeroEntityTreatment", "PinotMessagingTitleRowEntityTreatment", "PinotMessagingContentBlockEntityTreatment",
                    "AB70657_PinotStandardSpotlightEntityTreatment", "PinotCharacterAppIconWithTrailerEntityTreatment",
                    "PinotStandardChannelEntityTreatment", "PinotChannelBoxshotEntityTreatment", "ab73761_PinotShortSynopsisBoxshotEntityTreatment",
                    "ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment", "AB74214_PinotEpisodicRollingReleaseEntityTreatment",
                    "AB74215_PinotEpisodicThematicEntityTreatment", "PinotEpisodicPodcastEntityTreatment", "AB_PinotMultiTitleBillboardEntityTreatment")).selections(EntityTreatmentFields.treatmentFields).build()
        )
        // entity is declared without notNull, so the whole entity may come back null. The inner
        // __typename is required only when the entity is present.
        entityFields = listOf(
            CompiledField.Builder("entity", OpenView.type).selections(pinotUIEntityFields).build()
        )
    }
}
