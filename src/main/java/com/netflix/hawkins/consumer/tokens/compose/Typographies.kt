package com.netflix.hawkins.consumer.tokens.compose

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.A_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.C_2
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.j_2
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.y_2
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.Typography
import java.util.Locale
import units.TextSizes

public fun textStyle(typography: Typography, composer: Composer, i: Int): TextStyle {
  composer.U(945459848)
  if (A_2.j()) {
    A_2.n(945459848, i, -1, "com.netflix.hawkins.consumer.tokens.compose.textStyle (Typographies.kt:13)")
  }
  val typographyWeight = composer.B(ThemeLocals.localTheme()) as HawkinsTheme
  // Values always come from the Base theme; the current theme only appears in the error.
  val metrics = typography.valuesByTheme()[HawkinsTheme.Base] ?: run {
    composer.U(-201038879)
    composer.K()
    throw IllegalArgumentException("Could not find $typographyWeight typography values")
  }
  composer.U(-200940733)
  val fontWeight: Int = metrics.fontWeight()
  val fontSize: Int = metrics.fontSize()
  val lineHeight: Int = metrics.lineHeight()
  val familyName: String = typography.familyName()
  // Only bits 1–3 of i pass to this trace. For example, i = 0x1f gives 0xe.
  val i1 = i and 0xe
  if (A_2.j()) {
    A_2.n(-650200668, i1, -1, "com.netflix.hawkins.consumer.tokens.compose.hawkinsTextStyle (AndroidTypographies.kt:18)")
  }
  val fontSizeUnit = TextSizes.sp(fontSize)
  // Compose's FontWeight accepts only 1..1000, so a token weight outside that range throws here.
  val weight = FontWeight(fontWeight)
  if (A_2.j()) {
    A_2.n(1399833540, 0, -1, "com.netflix.hawkins.consumer.tokens.compose.netflixSans (AndroidNetflixSans.kt:21)")
  }
  val resources: Resources? = (composer.B(AndroidCompositionLocals_androidKt.d()) as Context).resources
  // The first configured locale wins. When resources is null, the JVM default locale is used
  // instead.
  val locale: Locale = resources?.configuration?.locales?.get(0) ?: Locale.getDefault()
  // Locale.language is the bare language code, so regional variants such as ar-EG or th-TH still
  // match below.
  val language = locale.language
  // Arabic and Thai use their own font variants.
  val fontFamily: FontFamily = j_2.a(
    if (language == "ar") {
      NetflixSansFonts.arabic()
    } else if (language == "th") {
      NetflixSansFonts.thai()
    } else {
      NetflixSansFonts.standard()
    }
  )
  if (A_2.j()) {
    A_2.m()
  }
  val platformStyle = C_2(false)
  val lineHeightUnit = TextSizes.sp(lineHeight)
  val lineHeightStyle = LineHeightStyle(LineHeightStyle.a_2.b.a(), LineHeightStyle.d_2.b.b())
  val textStyle: TextStyle = TextStyle(
    fontSize = fontSizeUnit,
    fontWeight = weight,
    fontFamily = fontFamily,
    lineHeight = lineHeightUnit,
    platformStyle = platformStyle,
    lineHeightStyle = lineHeightStyle,
  ).H(
    y_2(
      lineHeight = TextSizes.sp(lineHeight),
      lineHeightStyle = LineHeightStyle(LineHeightStyle.a_2.b.a(), LineHeightStyle.d_2.b.b()),
    ),
  )
  if (A_2.j()) {
    A_2.m()
  }
  composer.K()
  if (A_2.j()) {
    A_2.m()
  }
  composer.K()
  return textStyle
}
