/*
 * Writes a PinotLayoutsModel as a run of optional keys, one per layout field, and cannot read one
 * back because fromJson always throws. toJson casts the value and then walks 32 fields in fixed
 * source order. For each field it writes the key with writer.l0 and the value through a per-field
 * adapter wrapped in b_2.d, b_2.b and b_2.e, but only when the field holds a c0_2.c_2 instance.
 * Several per-field adapters are in this document: BaseCanHandleAdapter,
 * PinotContinueWatchingAdapter and PinotVerticalClipTallAdapter.
 */
package app.adapters

import app.graphql.adapters.InputOutputErrors
import app.media.PinotLayoutsModel
import s5.a_2
import s5.b_2
import s5.c0_2
import s5.m_2
import w5.f_2
import w5.g_2

/**
 * Holds no state, so the one shared object can serve any number of calls, and each call depends
 * only on its arguments.
 */
object PinotModulesInputAdapter : a_2<Any?> {
    /**
     * Throws the error built by InputOutputErrors.create every time, so this type can only be
     * written, never parsed.
     */
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): Any? = throw InputOutputErrors.create(
        reader,
        "reader",
        customScalarAdapters,
        "customScalarAdapters",
        "Input type used in output position",
    )

    /**
     * Output order follows the order of the checks below, not the declaration order of
     * PinotLayoutsModel, and a field that fails its check adds nothing. With only pinotBanner and
     * pinotTrailers holding c0_2.c_2 instances, the output gets exactly two keys, pinotBanner then
     * pinotTrailers, and the other 30 checks write nothing.
     */
    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: Any?,
    ) {
        // A null value, or a value of another type, makes this cast throw before any key is
        // written.
        value as PinotLayoutsModel
        // Each field is read once into a local, so the type check and the delegated write see the
        // same value.
        val pinotBanner = value.pinotBanner
        if (pinotBanner is c0_2.c_2<*>) {
            // The key always goes out before the delegate runs. If the delegate throws, the output
            // ends with this key and no finished value, and later fields are not reached.
            writer.l0("pinotBanner")
            b_2.e(b_2.b(b_2.d(PinotBannerAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotBanner)
        }
        val pinotBillboard = value.pinotBillboard
        if (pinotBillboard is c0_2.c_2<*>) {
            writer.l0("pinotBillboard")
            // This field is written by CapabilitiesInputAdapter, whose name differs from the field
            // name, so go by the adapter passed here when tracing its output.
            b_2.e(b_2.b(b_2.d(CapabilitiesInputAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotBillboard)
        }
        val pinotCharacter = value.pinotCharacter
        if (pinotCharacter is c0_2.c_2<*>) {
            writer.l0("pinotCharacter")
            b_2.e(b_2.b(b_2.d(PinotCharacterAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotCharacter)
        }
        val pinotCreatorHome = value.pinotCreatorHome
        if (pinotCreatorHome is c0_2.c_2<*>) {
            writer.l0("pinotCreatorHome")
            b_2.e(b_2.b(b_2.d(PinotCreatorHomeAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotCreatorHome)
        }
        val irmaCreatorHome = value.irmaCreatorHome
        if (irmaCreatorHome is c0_2.c_2<*>) {
            writer.l0("irmaCreatorHome")
            b_2.e(b_2.b(b_2.d(IrmaCreatorHomeAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    irmaCreatorHome)
        }
        val pinotKidsFavorites = value.pinotKidsFavorites
        if (pinotKidsFavorites is c0_2.c_2<*>) {
            writer.l0("pinotKidsFavorites")
            b_2.e(b_2.b(b_2.d(PinotKidsFavoritesAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotKidsFavorites)
        }
        val pinotMultiColumnWithChevron = value.pinotMultiColumnWithChevron
        if (pinotMultiColumnWithChevron is c0_2.c_2<*>) {
            writer.l0("pinotMultiColumnWithChevron")
            b_2.e(b_2.b(b_2.d(PinotMultiColumnWithChevronAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotMultiColumnWithChevron)
        }
        val pinotReminderHoverSoon = value.pinotReminderHoverSoon
        if (pinotReminderHoverSoon is c0_2.c_2<*>) {
            writer.l0("pinotReminderHoverSoon")
            b_2.e(b_2.b(b_2.d(PinotReminderHoverSoonAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotReminderHoverSoon)
        }
        val pinotStandard = value.pinotStandard
        if (pinotStandard is c0_2.c_2<*>) {
            writer.l0("pinotStandard")
            // BaseCanHandleAdapter writes base and canHandleBackgroundKinds for this key, so the
            // content of pinotStandard follows any change made there.
            b_2.e(b_2.b(b_2.d(BaseCanHandleAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotStandard)
        }
        val pinotSuggestions = value.pinotSuggestions
        if (pinotSuggestions is c0_2.c_2<*>) {
            writer.l0("pinotSuggestions")
            b_2.e(b_2.b(b_2.d(PinotSuggestionsAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotSuggestions)
        }
        val pinotTallPanel = value.pinotTallPanel
        if (pinotTallPanel is c0_2.c_2<*>) {
            writer.l0("pinotTallPanel")
            b_2.e(b_2.b(b_2.d(PinotTallPanelAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotTallPanel)
        }
        val pinotTextButtonWithChevron = value.pinotTextButtonWithChevron
        if (pinotTextButtonWithChevron is c0_2.c_2<*>) {
            writer.l0("pinotTextButtonWithChevron")
            b_2.e(b_2.b(b_2.d(PinotTextButtonWithChevronAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotTextButtonWithChevron)
        }
        val pinotTrailers = value.pinotTrailers
        if (pinotTrailers is c0_2.c_2<*>) {
            writer.l0("pinotTrailers")
            b_2.e(b_2.b(b_2.d(PinotTrailersAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotTrailers)
        }
        val pinotMultiHeadline = value.pinotMultiHeadline
        if (pinotMultiHeadline is c0_2.c_2<*>) {
            writer.l0("pinotMultiHeadline")
            // The value under pinotMultiHeadline is produced by MslCredentialRegistryImpl placed
            // into the same wrapper chain as the other fields.
            b_2.e(b_2.b(b_2.d(MslCredentialRegistryImpl, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotMultiHeadline)
        }
        val pinotEmpty = value.pinotEmpty
        if (pinotEmpty is c0_2.c_2<*>) {
            writer.l0("pinotEmpty")
            b_2.e(b_2.b(b_2.d(PinotEmptyAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotEmpty)
        }
        val pinotContinueWatching = value.pinotContinueWatching
        if (pinotContinueWatching is c0_2.c_2<*>) {
            writer.l0("pinotContinueWatching")
            // PinotContinueWatchingAdapter, shown in this document, ends its toJson with a throw
            // after ValueGuard.check. If the chain hands it a value, this method stops with the
            // pinotContinueWatching key already written and every later field unwritten.
            b_2.e(b_2.b(b_2.d(PinotContinueWatchingAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotContinueWatching)
        }
        val pinotEclipseLarge = value.pinotEclipseLarge
        if (pinotEclipseLarge is c0_2.c_2<*>) {
            writer.l0("pinotEclipseLarge")
            b_2.e(b_2.b(b_2.d(PinotEclipseLargeAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotEclipseLarge)
        }
        val pinotEclipseMedium = value.pinotEclipseMedium
        if (pinotEclipseMedium is c0_2.c_2<*>) {
            writer.l0("pinotEclipseMedium")
            b_2.e(b_2.b(b_2.d(PinotEclipseMediumAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotEclipseMedium)
        }
        val pinotEclipseMediumGames = value.pinotEclipseMediumGames
        if (pinotEclipseMediumGames is c0_2.c_2<*>) {
            writer.l0("pinotEclipseMediumGames")
            b_2.e(b_2.b(b_2.d(PinotEclipseMediumGamesAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotEclipseMediumGames)
        }
        val pinotEclipseSmall = value.pinotEclipseSmall
        if (pinotEclipseSmall is c0_2.c_2<*>) {
            writer.l0("pinotEclipseSmall")
            b_2.e(b_2.b(b_2.d(PinotEclipseSmallAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotEclipseSmall)
        }
        val pinotEclipseExtraSmall = value.pinotEclipseExtraSmall
        if (pinotEclipseExtraSmall is c0_2.c_2<*>) {
            writer.l0("pinotEclipseExtraSmall")
            b_2.e(b_2.b(b_2.d(PinotEclipseExtraSmallAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotEclipseExtraSmall)
        }
        val pinotSmall = value.pinotSmall
        if (pinotSmall is c0_2.c_2<*>) {
            writer.l0("pinotSmall")
            b_2.e(b_2.b(b_2.d(PinotSmallAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotSmall)
        }
        val pinotExtraSmall = value.pinotExtraSmall
        if (pinotExtraSmall is c0_2.c_2<*>) {
            writer.l0("pinotExtraSmall")
            b_2.e(b_2.b(b_2.d(PinotExtraSmallAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotExtraSmall)
        }
        val pinotVerticallyOrderedMultiRow = value.pinotVerticallyOrderedMultiRow
        if (pinotVerticallyOrderedMultiRow is c0_2.c_2<*>) {
            writer.l0("pinotVerticallyOrderedMultiRow")
            // This field is written through PlaceholderInputAdapterIndia rather than an adapter
            // named after the field.
            b_2.e(b_2.b(b_2.d(PlaceholderInputAdapterIndia, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotVerticallyOrderedMultiRow)
        }
        val pinotAccessibilityEmpty = value.pinotAccessibilityEmpty
        if (pinotAccessibilityEmpty is c0_2.c_2<*>) {
            writer.l0("pinotAccessibilityEmpty")
            b_2.e(b_2.b(b_2.d(PinotAccessibilityEmptyAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotAccessibilityEmpty)
        }
        val pinotPostPlayPreview = value.pinotPostPlayPreview
        if (pinotPostPlayPreview is c0_2.c_2<*>) {
            writer.l0("pinotPostPlayPreview")
            b_2.e(b_2.b(b_2.d(PinotPostPlayPreviewAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotPostPlayPreview)
        }
        val pinotMessagingHeader = value.pinotMessagingHeader
        if (pinotMessagingHeader is c0_2.c_2<*>) {
            writer.l0("pinotMessagingHeader")
            b_2.e(b_2.b(b_2.d(PinotMessagingHeaderAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotMessagingHeader)
        }
        val pinotMessagingFooter = value.pinotMessagingFooter
        if (pinotMessagingFooter is c0_2.c_2<*>) {
            writer.l0("pinotMessagingFooter")
            // The footer value goes through ProfileGateConfig, while the header just above uses
            // PinotMessagingHeaderAdapter.
            b_2.e(b_2.b(b_2.d(ProfileGateConfig, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotMessagingFooter)
        }
        // The property is crexPinotOptIn but the key written is CREX_pinotOptIn. The output
        // carries the key string, so renaming the property does not rename the key, and the
        // reverse also holds.
        val pinotOptIn = value.crexPinotOptIn
        if (pinotOptIn is c0_2.c_2<*>) {
            writer.l0("CREX_pinotOptIn")
            b_2.e(b_2.b(b_2.d(PinotOptInAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotOptIn)
        }
        // The three ab67034 fields follow the same split: each property is camel case, while the
        // written keys keep the ab67034_ prefix with an underscore, as in
        // ab67034_pinotVerticalClipGrid.
        val pinotVerticalClipGrid = value.ab67034PinotVerticalClipGrid
        if (pinotVerticalClipGrid is c0_2.c_2<*>) {
            writer.l0("ab67034_pinotVerticalClipGrid")
            // The grid value is written by PlaceholderInputAdapterDelta, and the fan and tall
            // values that follow use their own adapters.
            b_2.e(b_2.b(b_2.d(PlaceholderInputAdapterDelta, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotVerticalClipGrid)
        }
        val pinotVerticalClipFan = value.ab67034PinotVerticalClipFan
        if (pinotVerticalClipFan is c0_2.c_2<*>) {
            writer.l0("ab67034_pinotVerticalClipFan")
            b_2.e(b_2.b(b_2.d(PinotVerticalClipFanAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotVerticalClipFan)
        }
        val pinotVerticalClipTall = value.ab67034PinotVerticalClipTall
        if (pinotVerticalClipTall is c0_2.c_2<*>) {
            writer.l0("ab67034_pinotVerticalClipTall")
            // PinotVerticalClipTallAdapter, shown in this document, throws from its toJson.
            // Because this is the last check, a failure here happens after all earlier keys have
            // already been written.
            b_2.e(b_2.b(b_2.d(PinotVerticalClipTallAdapter, false, 1, null))).toJson(writer,
                    customScalarAdapters,
                    pinotVerticalClipTall)
        }
    }
}
