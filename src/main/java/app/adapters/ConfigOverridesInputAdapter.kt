/*
 * Writes an ImageFeatures value as JSON object fields for an outgoing request and rejects any
 * attempt to read one. toJson checks the optional fields one after another in a fixed order. For
 * each field that is Optional.Present, it writes the key and then hands the Optional to an adapter
 * chain ending in present(). Absent fields produce no key at all, so the emitted object holds only
 * what the caller set. No beginObject or endObject call happens here, so the caller must open the
 * enclosing object before toJson and close it afterwards.
 */
package app.adapters

import api.Adapter
import api.CustomScalarAdapters
import api.NullableBooleanAdapter
import api.Optional
import api.nullable
import api.obj
import api.present
import app.graphql.adapters.InputOutputErrors
import app.media.ImageFeatures
import json.JsonReader
import json.JsonWriter

val ConfigOverridesInputAdapter: Adapter<ImageFeatures> = object : Adapter<ImageFeatures> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ImageFeatures {
    // Reading throws whatever InputOutputErrors.unsupported builds, so this adapter can serialize
    // ImageFeatures but never parse it.
    throw InputOutputErrors.unsupported(reader, "reader", customScalarAdapters,
        "customScalarAdapters", "Input type used in output position")
  }

  // The adapter object holds no fields, so each call depends only on the value passed in and the
  // writer's current position.
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ImageFeatures,
  ) {
    // Every block follows the same pattern: check for Present, write the name, then exactly one
    // value, because the writer expects a value after each name. The order of the blocks fixes the
    // key order in the output. For example, if only graybox is Present(true) and tone is
    // Present(null), the output carries just the graybox and tone keys, in that order, and the
    // tone null goes to the tone chain.
    if (value.graybox is Optional.Present) {
      writer.name("graybox")
      // Boolean fields go straight to NullableBooleanAdapter.present(), while the other field
      // types add nullable() to their own adapter before present().
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.graybox)
    }
    // The JSON key is the string literal passed to writer.name, so renaming a Kotlin property
    // leaves the emitted key unchanged.
    if (value.suppressTop10Badge is Optional.Present) {
      writer.name("suppressTop10Badge")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.suppressTop10Badge)
    }
    if (value.tone is Optional.Present) {
      writer.name("tone")
      ToneAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.tone)
    }
    if (value.fallbackStrategy is Optional.Present) {
      writer.name("fallbackStrategy")
      FallbackStrategyAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.fallbackStrategy)
    }
    if (value.brandSizeBoost is Optional.Present) {
      writer.name("brandSizeBoost")
      BrandSizeBoostAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.brandSizeBoost)
    }
    if (value.brandPadGravity is Optional.Present) {
      writer.name("brandPadGravity")
      BrandPadGravityAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.brandPadGravity)
    }
    if (value.brandLogoAlign is Optional.Present) {
      writer.name("brandLogoAlign")
      BrandLogoAlignAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.brandLogoAlign)
    }
    if (value.enableLockBadgeChecks is Optional.Present) {
      writer.name("enableLockBadgeChecks")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.enableLockBadgeChecks)
    }
    if (value.forceGenreBranding is Optional.Present) {
      writer.name("forceGenreBranding")
      ForceGenreBrandingAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.forceGenreBranding)
    }
    if (value.gradient is Optional.Present) {
      writer.name("gradient")
      WrappedStringAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.gradient)
    }
    if (value.bottomBadgeLiveNow is Optional.Present) {
      writer.name("bottomBadgeLiveNow")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.bottomBadgeLiveNow)
    }
    if (value.disableBottomBadgeLive is Optional.Present) {
      writer.name("disableBottomBadgeLive")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.disableBottomBadgeLive)
    }
    if (value.enableAvifFormatTest is Optional.Present) {
      writer.name("enableAvifFormatTest")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.enableAvifFormatTest)
    }
    if (value.kidsBrandRealignment is Optional.Present) {
      writer.name("kidsBrandRealignment")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.kidsBrandRealignment)
    }
    // tvuiCapability is the only field here whose adapter also gets obj() ahead of nullable(), the
    // same chain BaseInputAdapter uses for base.
    if (value.tvuiCapability is Optional.Present) {
      writer.name("tvuiCapability")
      TvuiCapabilityAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.tvuiCapability)
    }
    if (value.preferNonWebpForOriginals is Optional.Present) {
      writer.name("preferNonWebpForOriginals")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.preferNonWebpForOriginals)
    }
    if (value.badgeText is Optional.Present) {
      writer.name("badgeText")
      AccountState.nullable().present().toJson(writer, customScalarAdapters,
          value.badgeText)
    }
    if (value.roundedCorners is Optional.Present) {
      writer.name("roundedCorners")
      RoundedCornersAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.roundedCorners)
    }
    if (value.boxartForceUnbranded is Optional.Present) {
      writer.name("boxartForceUnbranded")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.boxartForceUnbranded)
    }
    if (value.iconIdentifier is Optional.Present) {
      writer.name("iconIdentifier")
      IconIdentifierAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.iconIdentifier)
    }
    if (value.performNewContentCheck is Optional.Present) {
      writer.name("performNewContentCheck")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.performNewContentCheck)
    }
    if (value.disableBottomBadgeInteractiveTrivia is Optional.Present) {
      writer.name("disableBottomBadgeInteractiveTrivia")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.disableBottomBadgeInteractiveTrivia)
    }
    if (value.disablePersonalization is Optional.Present) {
      writer.name("disablePersonalization")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.disablePersonalization)
    }
    if (value.identifier is Optional.Present) {
      writer.name("identifier")
      IdentifierAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.identifier)
    }
    if (value.theme is Optional.Present) {
      writer.name("theme")
      ThemeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.theme)
    }
    if (value.topContentTypeBadge is Optional.Present) {
      writer.name("topContentTypeBadge")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.topContentTypeBadge)
    }
    // This is the last key written. A new ImageFeatures field is emitted only if its own Present
    // check and writer.name call are added to this sequence.
    if (value.brandingTest68119OptOut is Optional.Present) {
      writer.name("brandingTest68119OptOut")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.brandingTest68119OptOut)
    }
  }
}
