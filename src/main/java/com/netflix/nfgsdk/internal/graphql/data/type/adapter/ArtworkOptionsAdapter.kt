/*
 * Turns an ArtworkOptions input value into JSON name/value pairs for an outgoing GraphQL request,
 * and refuses to read one back. toJson visits each Optional field in a fixed order. An
 * Optional.Absent field writes nothing, so its key is left out of the request. An Optional.Present
 * field writes its key and then hands the wrapped value to an adapter chain, in which present()
 * unwraps the Optional and, where the inner adapter takes only non-null values, nullable() lets a
 * present null go out as JSON null. No beginObject or endObject is written here, so the caller
 * must already have an object open on the writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkOptions
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * A stateless singleton, so one instance can serve any number of writes; each call touches only
 * the writer and the value it is given.
 */
object ArtworkOptionsAdapter : Adapter<ArtworkOptions> {

    /**
     * Reading is not supported: every call throws IllegalStateException, so this adapter must
     * never be placed where a response is parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkOptions {
        throw IllegalStateException("Input type used in output position")
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkOptions) {
        // The Absent/Present test decides whether the key exists at all. For example, graybox =
        // Optional.Absent writes nothing, Optional.Present(null) writes "graybox": null, and
        // Optional.Present(true) writes "graybox": true.
        if (value.graybox is Optional.Present) {
            // writer.name() must come first and be followed by exactly one value, which the
            // adapter chain on the next line supplies.
            writer.name("graybox")
            // NullableBooleanAdapter already accepts null, so only present() is layered on it,
            // unlike the non-Boolean fields below.
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.graybox)
        }
        if (value.suppressTop10Badge is Optional.Present) {
            writer.name("suppressTop10Badge")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.suppressTop10Badge)
        }
        if (value.tone is Optional.Present) {
            writer.name("tone")
            // ToneAdapter is wrapped in nullable() before present(), so a Present(null) tone is
            // written as JSON null by the nullable wrapper rather than reaching ToneAdapter.
            ToneAdapter.nullable().present().toJson(writer, customScalarAdapters, value.tone)
        }
        if (value.fallbackStrategy is Optional.Present) {
            writer.name("fallbackStrategy")
            // This is the same chain as tone: the Optional is checked above, present() unwraps it,
            // and nullable() turns a present null into JSON null before FallbackStrategyAdapter
            // sees any value.
            FallbackStrategyAdapter.nullable().present().toJson(writer, customScalarAdapters, value.fallbackStrategy)
        }
        if (value.brandSizeBoost is Optional.Present) {
            writer.name("brandSizeBoost")
            BrandSizeBoostAdapter.nullable().present().toJson(writer, customScalarAdapters, value.brandSizeBoost)
        }
        if (value.brandPadGravity is Optional.Present) {
            writer.name("brandPadGravity")
            BrandPadGravityAdapter.nullable().present().toJson(writer, customScalarAdapters, value.brandPadGravity)
        }
        if (value.brandLogoAlign is Optional.Present) {
            writer.name("brandLogoAlign")
            BrandLogoAlignAdapter.nullable().present().toJson(writer, customScalarAdapters, value.brandLogoAlign)
        }
        if (value.enableLockBadgeChecks is Optional.Present) {
            writer.name("enableLockBadgeChecks")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.enableLockBadgeChecks)
        }
        if (value.forceGenreBranding is Optional.Present) {
            writer.name("forceGenreBranding")
            ForceGenreBrandingAdapter.nullable().present().toJson(writer, customScalarAdapters, value.forceGenreBranding)
        }
        if (value.forceBrandLogo is Optional.Present) {
            writer.name("forceBrandLogo")
            ForceBrandLogoAdapter.nullable().present().toJson(writer, customScalarAdapters, value.forceBrandLogo)
        }
        if (value.gradient is Optional.Present) {
            writer.name("gradient")
            GradientAdapter.nullable().present().toJson(writer, customScalarAdapters, value.gradient)
        }
        if (value.bottomBadgeLiveNow is Optional.Present) {
            writer.name("bottomBadgeLiveNow")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.bottomBadgeLiveNow)
        }
        if (value.disableBottomBadgeLive is Optional.Present) {
            writer.name("disableBottomBadgeLive")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.disableBottomBadgeLive)
        }
        if (value.enableAvifFormatTest is Optional.Present) {
            writer.name("enableAvifFormatTest")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.enableAvifFormatTest)
        }
        if (value.kidsBrandRealignment is Optional.Present) {
            writer.name("kidsBrandRealignment")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.kidsBrandRealignment)
        }
        // Only this field nests obj() inside the wrapping around TvuiCapabilityAdapter. Its
        // value must therefore fit that longer chain, not the single-adapter shape used by tone or
        // theme.
        if (value.tvuiCapability is Optional.Present) {
            writer.name("tvuiCapability")
            // obj() brackets TvuiCapabilityAdapter's output with beginObject/endObject, so the
            // value lands as a nested JSON object under this key. nullable() sits outside obj(),
            // so a present null writes null without opening an object.
            TvuiCapabilityAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.tvuiCapability)
        }
        if (value.preferNonWebpForOriginals is Optional.Present) {
            writer.name("preferNonWebpForOriginals")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.preferNonWebpForOriginals)
        }
        if (value.badgeText is Optional.Present) {
            writer.name("badgeText")
            BadgeTextAdapter.nullable().present().toJson(writer, customScalarAdapters, value.badgeText)
        }
        if (value.roundedCorners is Optional.Present) {
            writer.name("roundedCorners")
            RoundedCornersAdapter.nullable().present().toJson(writer, customScalarAdapters, value.roundedCorners)
        }
        if (value.boxartForceUnbranded is Optional.Present) {
            writer.name("boxartForceUnbranded")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.boxartForceUnbranded)
        }
        if (value.iconIdentifier is Optional.Present) {
            writer.name("iconIdentifier")
            IconIdentifierAdapter.nullable().present().toJson(writer, customScalarAdapters, value.iconIdentifier)
        }
        if (value.performNewContentCheck is Optional.Present) {
            writer.name("performNewContentCheck")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.performNewContentCheck)
        }
        if (value.disableBottomBadgeInteractiveTrivia is Optional.Present) {
            writer.name("disableBottomBadgeInteractiveTrivia")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.disableBottomBadgeInteractiveTrivia)
        }
        if (value.disablePersonalization is Optional.Present) {
            writer.name("disablePersonalization")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.disablePersonalization)
        }
        if (value.identifier is Optional.Present) {
            writer.name("identifier")
            IdentifierAdapter.nullable().present().toJson(writer, customScalarAdapters, value.identifier)
        }
        // Keys are emitted in the order of these blocks, so moving a block changes only where its
        // key appears in the output object.
        if (value.theme is Optional.Present) {
            writer.name("theme")
            ThemeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.theme)
        }
        if (value.topContentTypeBadge is Optional.Present) {
            writer.name("topContentTypeBadge")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.topContentTypeBadge)
        }
        if (value.brandingTest68119OptOut is Optional.Present) {
            writer.name("brandingTest68119OptOut")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.brandingTest68119OptOut)
        }
        if (value.supportsStudioBranding is Optional.Present) {
            writer.name("supportsStudioBranding")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.supportsStudioBranding)
        }
        if (value.liveBadgeIncludeTime is Optional.Present) {
            writer.name("liveBadgeIncludeTime")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.liveBadgeIncludeTime)
        }
        if (value.disableBadgeUseProfileLocale is Optional.Present) {
            writer.name("disableBadgeUseProfileLocale")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.disableBadgeUseProfileLocale)
        }
        if (value.topCornerBadgeResultExpose is Optional.Present) {
            writer.name("topCornerBadgeResultExpose")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.topCornerBadgeResultExpose)
        }
        if (value.partnerSensitiveSourceOverride is Optional.Present) {
            writer.name("partnerSensitiveSourceOverride")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.partnerSensitiveSourceOverride)
        }
        if (value.nonMemberBranding is Optional.Present) {
            writer.name("nonMemberBranding")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.nonMemberBranding)
        }
        // This is the last block: a field of ArtworkOptions that has no block in this method is
        // never sent, whatever its value.
        if (value.bottomBadgeNewContentExtended is Optional.Present) {
            writer.name("bottomBadgeNewContentExtended")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.bottomBadgeNewContentExtended)
        }
    }
}
