/*
 * Turns a typography token into a Compose TextStyle. Weight, size and line height come from the
 * Base theme's values, and the font family is chosen from the device's first locale. The current
 * theme is read from the composition only so it can be named in the error. The work runs inside
 * two nested replace groups, which are closed in reverse order of opening, with matching trace
 * events when tracing is on.
 */
package com.netflix.hawkins.consumer.tokens.compose

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsToken.Typography
import java.util.Locale
import androidx.compose.ui.unit.sp

@OptIn(InternalComposeApi::class)
public fun textStyle(typography: Typography, composer: Composer, i: Int): TextStyle {
  composer.startReplaceGroup(945459848)
  if (isTraceInProgress()) {
    traceEventStart(945459848, i, -1, "com.netflix.hawkins.consumer.tokens.compose.textStyle (Typographies.kt:13)")
  }
  val typographyWeight = composer.consume(LocalHawkinsTheme) as HawkinsTheme
  // Values always come from the Base theme; the current theme only appears in the error.
  val metrics = typography.typographyValues()[HawkinsTheme.Base] ?: run {
    composer.startReplaceGroup(-201038879)
    composer.endReplaceGroup()
    throw IllegalArgumentException("Could not find $typographyWeight typography values")
  }
  composer.startReplaceGroup(-200940733)
  val fontWeight: Int = metrics.fontWeight
  val fontSize: Int = metrics.fontSize
  val lineHeight: Int = metrics.lineHeight
  val familyName: String = typography.name()
  // Keeps only bits 1–3 of i. For example, 22 (0b10110) becomes 6 (0b0110), which is passed to the
  // nested trace start.
  val i1 = i and 0xe
  if (isTraceInProgress()) {
    traceEventStart(-650200668, i1, -1, "com.netflix.hawkins.consumer.tokens.compose.hawkinsTextStyle (AndroidTypographies.kt:18)")
  }
  val fontSizeUnit = fontSize.sp
  // FontWeight accepts only 1..1000, so a token weight outside that range throws here. A value of
  // 700 gives bold.
  val weight = FontWeight(fontWeight)
  if (isTraceInProgress()) {
    traceEventStart(1399833540, 0, -1, "com.netflix.hawkins.consumer.tokens.compose.netflixSans (AndroidNetflixSans.kt:21)")
  }
  val resources: Resources? = (composer.consume(LocalContext) as Context).resources
  // Uses the first configured locale, falling back to the JVM default when resources,
  // configuration or locales is null. For example, an ar-EG device yields the language "ar".
  val locale: Locale = resources?.configuration?.locales?.get(0) ?: Locale.getDefault()
  val language = locale.language
  // Arabic and Thai use their own font variants.
  val fontFamily: FontFamily = FontFamily(
    if (language == "ar") {
      FontSets.arabicFallbacks
    } else if (language == "th") {
      FontSets.thaiFallbacks
    } else {
      FontSets.coreFonts
    }
  )
  if (isTraceInProgress()) {
    traceEventEnd()
  }
  // With font padding off, the sp line height alone sets each line's vertical space.
  val platformStyle = PlatformTextStyle(includeFontPadding = false)
  val lineHeightUnit = lineHeight.sp
  val lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
  // The merged ParagraphStyle repeats the same line height and alignment, so those fields keep
  // their values. For example, a token line height of 24 ends up as 24.sp either way.
  val textStyle: TextStyle = TextStyle(
    fontSize = fontSizeUnit,
    fontWeight = weight,
    fontFamily = fontFamily,
    lineHeight = lineHeightUnit,
    platformStyle = platformStyle,
    lineHeightStyle = lineHeightStyle,
  ).merge(
    ParagraphStyle(
      lineHeight = lineHeight.sp,
      lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
    ),
  )
  if (isTraceInProgress()) {
    traceEventEnd()
  }
  // The inner group -200940733 closes before the outer group 945459848, the reverse of the order
  // in which they were opened.
  composer.endReplaceGroup()
  if (isTraceInProgress()) {
    traceEventEnd()
  }
  composer.endReplaceGroup()
  return textStyle
}
