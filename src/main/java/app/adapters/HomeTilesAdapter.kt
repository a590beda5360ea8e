/*
 * Writes a HomeTilesInput property by property and refuses to read one. toJson runs 58 independent
 * checks in a fixed order. Each property that is an s5.c0_2.c_2 has its name string passed to
 * writer.l0, then its value passed to the toJson of an adapter formed as
 * s5.b_2.e(s5.b_2.b(s5.b_2.d(inner, false))). Properties that fail the check make no writer call,
 * so an input with none of them set leaves writer untouched. The object holds no fields, so
 * nothing is shared between calls.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.media.HomeTilesInput

public object HomeTilesAdapter : s5.a_2<HomeTilesInput> {
  /**
   * The exception built by InputOutputErrors.unsupported is thrown, so no HomeTilesInput is ever
   * produced here.
   */
  public override fun fromJson(reader: w5.f_2, customScalarAdapters: s5.m_2): HomeTilesInput {
    throw InputOutputErrors.unsupported(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  /**
   * Each branch pairs one writer.l0 call with one nested toJson call, in that order, and a check's
   * position fixes where its entry appears. For example, if only irmaAppIcon and pinotTextCard
   * pass, writer.l0 gets "irmaAppIcon" and then "pinotTextCard", each followed by its nested
   * value. The other 56 checks make no writer calls.
   */
  public override fun toJson(
    writer: w5.g_2,
    customScalarAdapters: s5.m_2,
    `value`: HomeTilesInput,
  ) {
    // This is the first check, so a passing pinotAppIcon is always the first entry written; its
    // value goes through ActionCapabilitiesInputAdapter.
    if (value.pinotAppIcon is s5.c0_2.c_2) {
      writer.l0("pinotAppIcon")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(ActionCapabilitiesInputAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotAppIcon)
    }

    // Independent of the check above: irmaAppIcon is written whether or not pinotAppIcon was.
    if (value.irmaAppIcon is s5.c0_2.c_2) {
      writer.l0("irmaAppIcon")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(IrmaAppIconInputAdapter, false))).toJson(writer,
          customScalarAdapters, value.irmaAppIcon)
    }

    // Same s5.b_2 wrapper chain as every branch, with only the inner adapter changed.
    if (value.pinotAppIconBillboard is s5.c0_2.c_2) {
      writer.l0("pinotAppIconBillboard")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotAppIconBillboardAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotAppIconBillboard)
    }

    // pinotPlayGameBillboard is written with CapabilitiesByButtonInputAdapter, so edits to that
    // adapter change this entry too.
    if (value.pinotPlayGameBillboard is s5.c0_2.c_2) {
      writer.l0("pinotPlayGameBillboard")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(CapabilitiesByButtonInputAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotPlayGameBillboard)
    }

    // The wrapper chain is evaluated inside each branch on every call, and this object has no
    // field that could hold it between calls.
    if (value.pinotAwardsBillboard is s5.c0_2.c_2) {
      writer.l0("pinotAwardsBillboard")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotAwardsBillboardAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotAwardsBillboard)
    }

    // A value that is not s5.c0_2.c_2 is skipped here with no writer call, not written as an empty
    // entry.
    if (value.pinotBannerWithTrailer is s5.c0_2.c_2) {
      writer.l0("pinotBannerWithTrailer")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotBannerWithTrailerAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotBannerWithTrailer)
    }

    // The string passed to writer.l0 keeps the lowercase "shot" of pinotBoxshotWithReminder,
    // unlike pinotBoxShot in the next check.
    if (value.pinotBoxshotWithReminder is s5.c0_2.c_2) {
      writer.l0("pinotBoxshotWithReminder")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotBoxshotWithReminderAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotBoxshotWithReminder)
    }

    // pinotBoxShot, pinotStandardBoxshot and pinotSmallBoxshot are separate properties with
    // separate checks, so any combination of them can be written in one call.
    if (value.pinotBoxShot is s5.c0_2.c_2) {
      writer.l0("pinotBoxShot")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotBoxShotAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotBoxShot)
    }

    if (value.pinotStandardBoxshot is s5.c0_2.c_2) {
      writer.l0("pinotStandardBoxshot")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotStandardBoxshotAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotStandardBoxshot)
    }

    // irmaBoxShot parallels pinotBoxShot but goes through IrmaBoxShotAdapter.
    if (value.irmaBoxShot is s5.c0_2.c_2) {
      writer.l0("irmaBoxShot")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(IrmaBoxShotAdapter, false))).toJson(writer,
          customScalarAdapters, value.irmaBoxShot)
    }

    // Here the property, the name string and the adapter all share one stem.
    if (value.irmaStandardBoxshot is s5.c0_2.c_2) {
      writer.l0("irmaStandardBoxshot")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(IrmaStandardBoxshotAdapter, false))).toJson(writer,
          customScalarAdapters, value.irmaStandardBoxshot)
    }

    // pinotBoxShotWithRank is separate from pinotRankedBoxshot two checks later, and each has its
    // own adapter.
    if (value.pinotBoxShotWithRank is s5.c0_2.c_2) {
      writer.l0("pinotBoxShotWithRank")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotBoxShotWithRankAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotBoxShotWithRank)
    }

    // pinotRankedAppIcon and pinotRankedBoxshot are checked separately, so one passing has no
    // effect on the other.
    if (value.pinotRankedAppIcon is s5.c0_2.c_2) {
      writer.l0("pinotRankedAppIcon")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotRankedAppIconAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotRankedAppIcon)
    }

    if (value.pinotRankedBoxshot is s5.c0_2.c_2) {
      writer.l0("pinotRankedBoxshot")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotRankedBoxshotAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotRankedBoxshot)
    }

    if (value.pinotCharacterCircle is s5.c0_2.c_2) {
      writer.l0("pinotCharacterCircle")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotCharacterCircleAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotCharacterCircle)
    }

    // pinotContinueWatching is separate from pinotEclipseExtraSmallContinueWatching further down,
    // and both can be written in the same call.
    if (value.pinotContinueWatching is s5.c0_2.c_2) {
      writer.l0("pinotContinueWatching")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotContinueWatchingAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotContinueWatching)
    }

    // pinotDoubleWideBoxshot and pinotTripleWideBoxshot, which comes later, are each checked on
    // their own.
    if (value.pinotDoubleWideBoxshot is s5.c0_2.c_2) {
      writer.l0("pinotDoubleWideBoxshot")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotDoubleWideBoxshotAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotDoubleWideBoxshot)
    }

    if (value.pinotDownloadsForYouHeader is s5.c0_2.c_2) {
      writer.l0("pinotDownloadsForYouHeader")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotDownloadsForYouHeaderAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotDownloadsForYouHeader)
    }

    // This is a separate property from pinotStandardEpisodic, which goes through
    // CollectionTileAdapter instead.
    if (value.pinotEpisodicBillboard is s5.c0_2.c_2) {
      writer.l0("pinotEpisodicBillboard")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotEpisodicBillboardAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotEpisodicBillboard)
    }

    if (value.pinotHorizontalArtworkWithPlayback is s5.c0_2.c_2) {
      writer.l0("pinotHorizontalArtworkWithPlayback")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotHorizontalArtworkWithPlaybackAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotHorizontalArtworkWithPlayback)
    }

    // This is the irma counterpart of the previous check and is written right after it when both
    // pass.
    if (value.irmaHorizontalArtworkWithPlayback is s5.c0_2.c_2) {
      writer.l0("irmaHorizontalArtworkWithPlayback")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(IrmaHorizontalArtworkWithPlaybackAdapter, false))).toJson(writer,
          customScalarAdapters, value.irmaHorizontalArtworkWithPlayback)
    }

    if (value.pinotMobileAppIconDetailCard is s5.c0_2.c_2) {
      writer.l0("pinotMobileAppIconDetailCard")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotMobileAppIconDetailCardAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotMobileAppIconDetailCard)
    }

    if (value.pinotStandardBillboard is s5.c0_2.c_2) {
      writer.l0("pinotStandardBillboard")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotStandardBillboardAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotStandardBillboard)
    }

    // pinotStandardEducation is separate from pinotStandardEducationBillboard below, and each
    // passes or fails its own check.
    if (value.pinotStandardEducation is s5.c0_2.c_2) {
      writer.l0("pinotStandardEducation")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotStandardEducationAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotStandardEducation)
    }

    if (value.pinotReminderBillboard is s5.c0_2.c_2) {
      writer.l0("pinotReminderBillboard")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotReminderBillboardAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotReminderBillboard)
    }

    // The cloud variant in the next check uses a different adapter from this one.
    if (value.pinotMobileAppIconBillboard is s5.c0_2.c_2) {
      writer.l0("pinotMobileAppIconBillboard")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotMobileAppIconBillboardAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotMobileAppIconBillboard)
    }

    // pinotCloudAppIconBillboard is handed to CollectionItemAdapter, whose toJson never returns
    // normally.
    if (value.pinotCloudAppIconBillboard is s5.c0_2.c_2) {
      writer.l0("pinotCloudAppIconBillboard")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(CollectionItemAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotCloudAppIconBillboard)
    }

    if (value.pinotGamesEducationBillboard is s5.c0_2.c_2) {
      writer.l0("pinotGamesEducationBillboard")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotGamesEducationBillboardAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotGamesEducationBillboard)
    }

    if (value.pinotStandardEducationBillboard is s5.c0_2.c_2) {
      writer.l0("pinotStandardEducationBillboard")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotStandardEducationBillboardAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotStandardEducationBillboard)
    }

    // pinotSuggestion, irmaSuggestion and CREX_pinotSuggestion are three separate checks with
    // three separate adapters.
    if (value.pinotSuggestion is s5.c0_2.c_2) {
      writer.l0("pinotSuggestion")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotSuggestionAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotSuggestion)
    }

    if (value.irmaSuggestion is s5.c0_2.c_2) {
      writer.l0("irmaSuggestion")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(IrmaSuggestionAdapter, false))).toJson(writer,
          customScalarAdapters, value.irmaSuggestion)
    }

    if (value.pinotTallPanel is s5.c0_2.c_2) {
      writer.l0("pinotTallPanel")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotTallPanelAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotTallPanel)
    }

    if (value.pinotTitleCardWithCharacter is s5.c0_2.c_2) {
      writer.l0("pinotTitleCardWithCharacter")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotTitleCardWithCharacterAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotTitleCardWithCharacter)
    }

    if (value.pinotTrailerWithAppIcon is s5.c0_2.c_2) {
      writer.l0("pinotTrailerWithAppIcon")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotTrailerWithAppIconAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotTrailerWithAppIcon)
    }

    if (value.pinotTripleWideBoxshot is s5.c0_2.c_2) {
      writer.l0("pinotTripleWideBoxshot")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotTripleWideBoxshotAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotTripleWideBoxshot)
    }

    if (value.pinotPausedPlaybackAd is s5.c0_2.c_2) {
      writer.l0("pinotPausedPlaybackAd")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotPausedPlaybackAdAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotPausedPlaybackAd)
    }

    // pinotEclipseSmallBoxshot and pinotEclipseExtraSmallContinueWatching are independent checks
    // despite the shared prefix.
    if (value.pinotEclipseSmallBoxshot is s5.c0_2.c_2) {
      writer.l0("pinotEclipseSmallBoxshot")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotEclipseSmallBoxshotAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotEclipseSmallBoxshot)
    }

    if (value.pinotPrelaunchBillboard is s5.c0_2.c_2) {
      writer.l0("pinotPrelaunchBillboard")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotPrelaunchBillboardAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotPrelaunchBillboard)
    }

    if (value.pinotSpecialLaunchBillboard is s5.c0_2.c_2) {
      writer.l0("pinotSpecialLaunchBillboard")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotSpecialLaunchBillboardAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotSpecialLaunchBillboard)
    }

    if (value.pinotEclipseExtraSmallContinueWatching is s5.c0_2.c_2) {
      writer.l0("pinotEclipseExtraSmallContinueWatching")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotEclipseExtraSmallContinueWatchingAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotEclipseExtraSmallContinueWatching)
    }

    if (value.pinotSmallBoxshot is s5.c0_2.c_2) {
      writer.l0("pinotSmallBoxshot")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotSmallBoxshotAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotSmallBoxshot)
    }

    if (value.pinotTextCard is s5.c0_2.c_2) {
      writer.l0("pinotTextCard")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotTextCardAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotTextCard)
    }

    if (value.crexPinotConversationalCard is s5.c0_2.c_2) {
      // The string given to writer.l0 is CREX_pinotConversationalCard, not the Kotlin property
      // name, so renaming the property does not change what is written.
      writer.l0("CREX_pinotConversationalCard")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(CrexPinotConversationalCardAdapter, false))).toJson(writer,
          customScalarAdapters, value.crexPinotConversationalCard)
    }

    if (value.crexPinotSuggestion is s5.c0_2.c_2) {
      // The property here is crexPinotSuggestion, but the string passed to writer.l0 is
      // CREX_pinotSuggestion.
      writer.l0("CREX_pinotSuggestion")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(CrexPinotSuggestionAdapter, false))).toJson(writer,
          customScalarAdapters, value.crexPinotSuggestion)
    }

    if (value.pinotStandardCard is s5.c0_2.c_2) {
      writer.l0("pinotStandardCard")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotStandardCardAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotStandardCard)
    }

    if (value.pinotRankedCard is s5.c0_2.c_2) {
      writer.l0("pinotRankedCard")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotRankedCardAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotRankedCard)
    }

    if (value.pinotStandardDestination is s5.c0_2.c_2) {
      writer.l0("pinotStandardDestination")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotStandardDestinationAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotStandardDestination)
    }

    // pinotStandardEpisodic is handed to CollectionTileAdapter, so this branch reaches a toJson
    // that never returns normally.
    if (value.pinotStandardEpisodic is s5.c0_2.c_2) {
      writer.l0("pinotStandardEpisodic")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(CollectionTileAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotStandardEpisodic)
    }

    if (value.pinotStandardMobileAppIcon is s5.c0_2.c_2) {
      writer.l0("pinotStandardMobileAppIcon")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotStandardMobileAppIconAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotStandardMobileAppIcon)
    }

    // This goes through PinotStandardCloudAppIconAdapter, unlike pinotCloudAppIconBillboard, which
    // uses CollectionItemAdapter.
    if (value.pinotStandardCloudAppIcon is s5.c0_2.c_2) {
      writer.l0("pinotStandardCloudAppIcon")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotStandardCloudAppIconAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotStandardCloudAppIcon)
    }

    // From here, six post-play properties are checked one by one, each with its own adapter.
    if (value.pinotPostPlayStandardTile is s5.c0_2.c_2) {
      writer.l0("pinotPostPlayStandardTile")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotPostPlayStandardTileAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotPostPlayStandardTile)
    }

    if (value.pinotPostPlayStandardTitleArt is s5.c0_2.c_2) {
      writer.l0("pinotPostPlayStandardTitleArt")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotPostPlayStandardTitleArtAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotPostPlayStandardTitleArt)
    }

    if (value.pinotPostPlayActionTitleArt is s5.c0_2.c_2) {
      writer.l0("pinotPostPlayActionTitleArt")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotPostPlayActionTitleArtAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotPostPlayActionTitleArt)
    }

    if (value.pinotPostPlayCountdownTile is s5.c0_2.c_2) {
      writer.l0("pinotPostPlayCountdownTile")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotPostPlayCountdownTileAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotPostPlayCountdownTile)
    }

    if (value.pinotPostPlayPreviewTile is s5.c0_2.c_2) {
      writer.l0("pinotPostPlayPreviewTile")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotPostPlayPreviewTileAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotPostPlayPreviewTile)
    }

    if (value.pinotPostPlayStandardTeaser is s5.c0_2.c_2) {
      writer.l0("pinotPostPlayStandardTeaser")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(PinotPostPlayStandardTeaserAdapter, false))).toJson(writer,
          customScalarAdapters, value.pinotPostPlayStandardTeaser)
    }

    if (value.ab67034PinotVerticalClipCard is s5.c0_2.c_2) {
      // The string passed to writer.l0 is ab67034_pinotVerticalClipCard, which has an underscore
      // the property name lacks.
      writer.l0("ab67034_pinotVerticalClipCard")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(Ab67034PinotVerticalClipCardAdapter, false))).toJson(writer,
          customScalarAdapters, value.ab67034PinotVerticalClipCard)
    }

    // This is the last check, so a passing ab67034PinotVerticalClipTile is always the final entry
    // written, and its string keeps the ab67034_ prefix.
    if (value.ab67034PinotVerticalClipTile is s5.c0_2.c_2) {
      writer.l0("ab67034_pinotVerticalClipTile")
      s5.b_2.e(s5.b_2.b(s5.b_2.d(Ab67034PinotVerticalClipTileAdapter, false))).toJson(writer,
          customScalarAdapters, value.ab67034PinotVerticalClipTile)
    }
  }
}
