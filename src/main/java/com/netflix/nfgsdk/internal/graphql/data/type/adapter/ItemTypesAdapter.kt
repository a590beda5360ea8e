/*
 * Turns an ItemTypesInput into JSON for GraphQL request variables, one optional nested object per
 * field, and refuses to read one back. toJson walks the fields in a fixed order. For each field
 * set to Optional.Present, it writes a key and then hands the value to that field's own adapter,
 * wrapped by obj(), nullable() and present(). The nested adapters write only name/value pairs, so
 * obj() supplies their braces, just as an outer obj() wrapper supplies this object's braces. Key
 * names differ from property names, often by a prefix, and the server sees only the keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ItemTypesInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Holds no state; every call depends only on its arguments.
 */
object ItemTypesAdapter : Adapter<ItemTypesInput> {
    /**
     * Input objects are only sent, never parsed from a response, so reaching this through an
     * output adapter fails at once with IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemTypesInput {
        throw IllegalStateException("Input type used in output position")
    }

    // Only fields that were explicitly set are written.
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ItemTypesInput
    ) {
        // Each block follows the same rule: Optional.Absent writes nothing, Present(null) writes
        // the key with a JSON null, and Present(x) writes the key with x as a nested object.
        // Example: banner = Present(null) and everything else Absent gives {"pinotBanner":null};
        // with every field Absent the result is {}.
        if (value.banner is Optional.Present) {
            // The key must be written before the value, because JsonWriter expects a name before
            // each value inside an object; the string here, not the property name, is what goes on
            // the wire.
            writer.name("pinotBanner")
            // The wrappers apply from the outside in. present() unwraps the Optional that the
            // smart cast proved to be Present, nullable() writes null for a null payload, and
            // obj() opens and closes braces around BannerAdapter's pairs. A new wrapper chain is
            // built on each call.
            BannerAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.banner)
        }
        if (value.billboard is Optional.Present) {
            writer.name("pinotBillboard")
            BillboardAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.billboard)
        }
        // Fields go out in this source order, not alphabetically, so reordering blocks changes the
        // JSON text while leaving its meaning the same.
        if (value.categorical is Optional.Present) {
            writer.name("pinotCategorical")
            CategoricalAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.categorical)
        }
        if (value.character is Optional.Present) {
            writer.name("pinotCharacter")
            CharacterAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.character)
        }
        if (value.creatorHome is Optional.Present) {
            writer.name("pinotCreatorHome")
            CreatorHomeAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.creatorHome)
        }
        // Unlike most keys in this method, this one carries no pinot prefix; keys are literal
        // strings and must match the server's input field names exactly.
        if (value.irmaCreatorHome is Optional.Present) {
            writer.name("irmaCreatorHome")
            IrmaCreatorHomeAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.irmaCreatorHome)
        }
        // Each block reads only its own property, so several item types can be set in one input
        // and all of them are written side by side.
        if (value.kidsFavorites is Optional.Present) {
            writer.name("pinotKidsFavorites")
            KidsFavoritesAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.kidsFavorites)
        }
        if (value.multiColumnWithChevron is Optional.Present) {
            writer.name("pinotMultiColumnWithChevron")
            MultiColumnWithChevronAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.multiColumnWithChevron)
        }
        // Each block is independent of the ones around it; a failure thrown by one nested adapter
        // stops the method, leaving the later keys unwritten.
        if (value.reminderHoverSoon is Optional.Present) {
            writer.name("pinotReminderHoverSoon")
            ReminderHoverSoonAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.reminderHoverSoon)
        }
        if (value.standard is Optional.Present) {
            writer.name("pinotStandard")
            StandardAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.standard)
        }
        if (value.suggestions is Optional.Present) {
            writer.name("pinotSuggestions")
            SuggestionsAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.suggestions)
        }
        if (value.tallPanel is Optional.Present) {
            writer.name("pinotTallPanel")
            TallPanelAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.tallPanel)
        }
        if (value.textButtonWithChevron is Optional.Present) {
            writer.name("pinotTextButtonWithChevron")
            TextButtonWithChevronAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.textButtonWithChevron)
        }
        if (value.trailers is Optional.Present) {
            writer.name("pinotTrailers")
            TrailersAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.trailers)
        }
        if (value.multiHeadline is Optional.Present) {
            writer.name("pinotMultiHeadline")
            MultiHeadlineAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.multiHeadline)
        }
        // Setting empty to Present(null) still sends "pinotEmpty":null, which differs from leaving
        // it Absent; callers that want the key omitted must use Optional.Absent.
        if (value.empty is Optional.Present) {
            writer.name("pinotEmpty")
            EmptyAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.empty)
        }
        if (value.continueWatching is Optional.Present) {
            writer.name("pinotContinueWatching")
            ContinueWatchingAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.continueWatching)
        }
        if (value.standardContinueEngaging is Optional.Present) {
            writer.name("pinotStandardContinueEngaging")
            StandardContinueEngagingAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.standardContinueEngaging)
        }
        if (value.eclipseLarge is Optional.Present) {
            writer.name("pinotEclipseLarge")
            EclipseLargeAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.eclipseLarge)
        }
        // The eclipse blocks differ only in key and adapter; each size is a separate optional
        // field, not a value chosen from one field, so any mix of them can be sent together.
        if (value.eclipseMedium is Optional.Present) {
            writer.name("pinotEclipseMedium")
            EclipseMediumAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.eclipseMedium)
        }
        if (value.eclipseMediumGames is Optional.Present) {
            writer.name("pinotEclipseMediumGames")
            EclipseMediumGamesAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.eclipseMediumGames)
        }
        if (value.eclipseSmall is Optional.Present) {
            writer.name("pinotEclipseSmall")
            EclipseSmallAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.eclipseSmall)
        }
        if (value.eclipseExtraSmall is Optional.Present) {
            writer.name("pinotEclipseExtraSmall")
            EclipseExtraSmallAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.eclipseExtraSmall)
        }
        if (value.small is Optional.Present) {
            writer.name("pinotSmall")
            SmallAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.small)
        }
        if (value.extraSmall is Optional.Present) {
            writer.name("pinotExtraSmall")
            ExtraSmallAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.extraSmall)
        }
        if (value.verticallyOrderedMultiRow is Optional.Present) {
            writer.name("pinotVerticallyOrderedMultiRow")
            EventMostDerivedTypeAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.verticallyOrderedMultiRow)
        }
        if (value.accessibilityEmpty is Optional.Present) {
            writer.name("pinotAccessibilityEmpty")
            AccessibilityEmptyAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.accessibilityEmpty)
        }
        if (value.postPlayPreview is Optional.Present) {
            writer.name("pinotPostPlayPreview")
            PostPlayPreviewAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.postPlayPreview)
        }
        if (value.messagingHeader is Optional.Present) {
            writer.name("pinotMessagingHeader")
            MessagingHeaderAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.messagingHeader)
        }
        if (value.messagingFooter is Optional.Present) {
            writer.name("pinotMessagingFooter")
            MessagingFooterAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.messagingFooter)
        }
        // From here on, several keys carry extra prefixes before pinot, such as CREX_ and
        // ab67034_. These are written verbatim, while the property names drop them, so searching
        // the code by wire key needs the full string.
        if (value.optIn is Optional.Present) {
            writer.name("CREX_pinotOptIn")
            OptInAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.optIn)
        }
        if (value.verticalClipGrid is Optional.Present) {
            writer.name("ab67034_pinotVerticalClipGrid")
            VerticalClipGridAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.verticalClipGrid)
        }
        if (value.verticalClipFan is Optional.Present) {
            writer.name("ab67034_pinotVerticalClipFan")
            VerticalClipFanAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.verticalClipFan)
        }
        // When the Present payload's nested adapter writes no pairs, the key still goes out with
        // an empty object {}, since obj() emits braces regardless of content.
        if (value.verticalClipTall is Optional.Present) {
            writer.name("ab67034_pinotVerticalClipTall")
            HasNextAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.verticalClipTall)
        }
        if (value.verticalClipGridWithModule is Optional.Present) {
            writer.name("ab74427_pinotVerticalClipGridWithModule")
            VerticalClipGridWithModuleAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.verticalClipGridWithModule)
        }
        if (value.verticalClipSingleModule is Optional.Present) {
            writer.name("ab74427_pinotVerticalClipSingleModule")
            VerticalClipSingleModuleAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.verticalClipSingleModule)
        }
        // This prefix is upper-case AB, unlike the lower-case ab keys around it; the literal
        // string is sent exactly as written.
        if (value.spotlight is Optional.Present) {
            writer.name("AB70657_pinotSpotlight")
            SpotlightAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.spotlight)
        }
        // Between prefixed keys, this one goes back to a plain pinot prefix; the choice of key is
        // made per field, with no shared rule in the code.
        if (value.standardChannel is Optional.Present) {
            writer.name("pinotStandardChannel")
            StandardChannelAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.standardChannel)
        }
        if (value.button is Optional.Present) {
            writer.name("ab74220_pinotButton")
            ButtonAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.button)
        }
        if (value.episodicRollingRelease is Optional.Present) {
            writer.name("ab74214_pinotEpisodicRollingRelease")
            EpisodicRollingReleaseAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.episodicRollingRelease)
        }
        if (value.episodicThematic is Optional.Present) {
            writer.name("ab74215_pinotEpisodicThematic")
            EpisodicThematicAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.episodicThematic)
        }
        if (value.episodicPodcast is Optional.Present) {
            writer.name("pinotEpisodicPodcast")
            EpisodicPodcastAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.episodicPodcast)
        }
        // The ab71816_ keys from here to the end share one prefix but are independent blocks;
        // setting one has no effect on whether the others are written.
        if (value.standardTab is Optional.Present) {
            writer.name("ab71816_pinotStandardTab")
            StandardTabAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.standardTab)
        }
        if (value.detailsTab is Optional.Present) {
            writer.name("ab71816_pinotDetailsTab")
            DetailsTabAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.detailsTab)
        }
        if (value.audioAndSubtitlesTab is Optional.Present) {
            writer.name("ab71816_pinotAudioAndSubtitlesTab")
            AudioAndSubtitlesTabAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.audioAndSubtitlesTab)
        }
        // This is the last field. After its block returns, the caller's obj() wrapper closes the
        // object, so nothing here writes the closing brace.
        if (value.entityNavigation is Optional.Present) {
            writer.name("ab71816_pinotEntityNavigation")
            EntityNavigationAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.entityNavigation)
        }
    }
}
