package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkOptions
import t2.f_2
import t2.g_2

/**
 * Write-only serializer for the ArtworkOptions input object. Reading is rejected because, as the
 * exception message says, this is an input type with no output form.
 */
object ArtworkOptionsAdapter : Adapter<ArtworkOptions> {

    /**
     * Always throws IllegalStateException. Any attempt to parse ArtworkOptions from JSON is a
     * programming error, not bad data.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ArtworkOptions {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes one name/value pair for each field that is Optional.Present and skips the rest, so an
     * absent field produces no key at all rather than a null. It never opens or closes an object
     * itself, so the caller must wrap these pairs in one. Keys come out in the order of the checks
     * below. For example, with only graybox and tone present the output is "graybox" then "tone".
     * With every field absent nothing is written.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: ArtworkOptions) {
        // For each field, the Present test and the key name must refer to the same field.
        // Otherwise the value is sent under the wrong key.
        if (value.graybox is Optional.Present) {
            // A key must come before its value in a JSON object, so the name call always runs
            // first.
            writer.name("graybox")
            // The whole Optional, not its unwrapped content, is passed to the adapter chain, as
            // with every field below.
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.graybox)
        }
        if (value.suppressTop10Badge is Optional.Present) {
            writer.name("suppressTop10Badge")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.suppressTop10Badge)
        }
        if (value.tone is Optional.Present) {
            writer.name("tone")
            Adapters.e(Adapters.b(ToneAdapter)).b(writer, customScalarAdapters, value.tone)
        }
        if (value.fallbackStrategy is Optional.Present) {
            writer.name("fallbackStrategy")
            Adapters.e(Adapters.b(FallbackStrategyAdapter)).b(writer, customScalarAdapters, value.fallbackStrategy)
        }
        if (value.brandSizeBoost is Optional.Present) {
            writer.name("brandSizeBoost")
            Adapters.e(Adapters.b(BrandSizeBoostAdapter)).b(writer, customScalarAdapters, value.brandSizeBoost)
        }
        if (value.brandPadGravity is Optional.Present) {
            writer.name("brandPadGravity")
            Adapters.e(Adapters.b(BrandPadGravityAdapter)).b(writer, customScalarAdapters, value.brandPadGravity)
        }
        if (value.brandLogoAlign is Optional.Present) {
            writer.name("brandLogoAlign")
            Adapters.e(Adapters.b(BrandLogoAlignAdapter)).b(writer, customScalarAdapters, value.brandLogoAlign)
        }
        if (value.enableLockBadgeChecks is Optional.Present) {
            writer.name("enableLockBadgeChecks")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.enableLockBadgeChecks)
        }
        if (value.forceGenreBranding is Optional.Present) {
            writer.name("forceGenreBranding")
            Adapters.e(Adapters.b(ForceGenreBrandingAdapter)).b(writer, customScalarAdapters, value.forceGenreBranding)
        }
        if (value.forceBrandLogo is Optional.Present) {
            writer.name("forceBrandLogo")
            Adapters.e(Adapters.b(ForceBrandLogoAdapter)).b(writer, customScalarAdapters, value.forceBrandLogo)
        }
        if (value.gradient is Optional.Present) {
            writer.name("gradient")
            Adapters.e(Adapters.b(GradientAdapter)).b(writer, customScalarAdapters, value.gradient)
        }
        if (value.bottomBadgeLiveNow is Optional.Present) {
            writer.name("bottomBadgeLiveNow")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.bottomBadgeLiveNow)
        }
        if (value.disableBottomBadgeLive is Optional.Present) {
            writer.name("disableBottomBadgeLive")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.disableBottomBadgeLive)
        }
        if (value.enableAvifFormatTest is Optional.Present) {
            writer.name("enableAvifFormatTest")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.enableAvifFormatTest)
        }
        if (value.kidsBrandRealignment is Optional.Present) {
            writer.name("kidsBrandRealignment")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.kidsBrandRealignment)
        }
        // Only this field nests Adapters.d inside the wrapping around TvuiCapabilityAdapter. Its
        // value must therefore fit that longer chain, not the single-adapter shape used by tone or
        // theme.
        if (value.tvuiCapability is Optional.Present) {
            writer.name("tvuiCapability")
            Adapters.e(Adapters.b(Adapters.d(TvuiCapabilityAdapter))).b(writer, customScalarAdapters, value.tvuiCapability)
        }
        if (value.preferNonWebpForOriginals is Optional.Present) {
            writer.name("preferNonWebpForOriginals")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.preferNonWebpForOriginals)
        }
        if (value.badgeText is Optional.Present) {
            writer.name("badgeText")
            Adapters.e(Adapters.b(BadgeTextAdapter)).b(writer, customScalarAdapters, value.badgeText)
        }
        if (value.roundedCorners is Optional.Present) {
            writer.name("roundedCorners")
            Adapters.e(Adapters.b(RoundedCornersAdapter)).b(writer, customScalarAdapters, value.roundedCorners)
        }
        if (value.boxartForceUnbranded is Optional.Present) {
            writer.name("boxartForceUnbranded")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.boxartForceUnbranded)
        }
        if (value.iconIdentifier is Optional.Present) {
            writer.name("iconIdentifier")
            Adapters.e(Adapters.b(IconIdentifierAdapter)).b(writer, customScalarAdapters, value.iconIdentifier)
        }
        if (value.performNewContentCheck is Optional.Present) {
            writer.name("performNewContentCheck")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.performNewContentCheck)
        }
        if (value.disableBottomBadgeInteractiveTrivia is Optional.Present) {
            writer.name("disableBottomBadgeInteractiveTrivia")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.disableBottomBadgeInteractiveTrivia)
        }
        if (value.disablePersonalization is Optional.Present) {
            writer.name("disablePersonalization")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.disablePersonalization)
        }
        if (value.identifier is Optional.Present) {
            writer.name("identifier")
            Adapters.e(Adapters.b(IdentifierAdapter)).b(writer, customScalarAdapters, value.identifier)
        }
        if (value.theme is Optional.Present) {
            writer.name("theme")
            Adapters.e(Adapters.b(ThemeAdapter)).b(writer, customScalarAdapters, value.theme)
        }
        if (value.topContentTypeBadge is Optional.Present) {
            writer.name("topContentTypeBadge")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.topContentTypeBadge)
        }
        if (value.brandingTest68119OptOut is Optional.Present) {
            writer.name("brandingTest68119OptOut")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.brandingTest68119OptOut)
        }
        if (value.supportsStudioBranding is Optional.Present) {
            writer.name("supportsStudioBranding")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.supportsStudioBranding)
        }
        if (value.liveBadgeIncludeTime is Optional.Present) {
            writer.name("liveBadgeIncludeTime")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.liveBadgeIncludeTime)
        }
        if (value.disableBadgeUseProfileLocale is Optional.Present) {
            writer.name("disableBadgeUseProfileLocale")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.disableBadgeUseProfileLocale)
        }
        if (value.topCornerBadgeResultExpose is Optional.Present) {
            writer.name("topCornerBadgeResultExpose")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.topCornerBadgeResultExpose)
        }
        if (value.partnerSensitiveSourceOverride is Optional.Present) {
            writer.name("partnerSensitiveSourceOverride")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.partnerSensitiveSourceOverride)
        }
        if (value.nonMemberBranding is Optional.Present) {
            writer.name("nonMemberBranding")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.nonMemberBranding)
        }
        if (value.bottomBadgeNewContentExtended is Optional.Present) {
            writer.name("bottomBadgeNewContentExtended")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.bottomBadgeNewContentExtended)
        }
    }
}
