/*
 * Holds twenty-seven image feature settings, each a c0_2 that defaults to c0_2.a_2.b, so a caller
 * supplies only the ones it sets.
 */
package app.media

import s5.c0_2

/**
 * As a data class, its equality, hashCode and copy cover every field, so copy(tone = x) changes
 * one value and keeps the other twenty-six; named arguments avoid mixing up the long positional
 * order.
 */
data class ImageFeatures(
    val graybox: c0_2 = c0_2.a_2.b,
    val suppressTop10Badge: c0_2 = c0_2.a_2.b,
    val tone: c0_2 = c0_2.a_2.b,
    val fallbackStrategy: c0_2 = c0_2.a_2.b,
    val brandSizeBoost: c0_2 = c0_2.a_2.b,
    val brandPadGravity: c0_2 = c0_2.a_2.b,
    val brandLogoAlign: c0_2 = c0_2.a_2.b,
    val enableLockBadgeChecks: c0_2 = c0_2.a_2.b,
    val forceGenreBranding: c0_2 = c0_2.a_2.b,
    val gradient: c0_2 = c0_2.a_2.b,
    val bottomBadgeLiveNow: c0_2 = c0_2.a_2.b,
    val disableBottomBadgeLive: c0_2 = c0_2.a_2.b,
    val enableAvifFormatTest: c0_2 = c0_2.a_2.b,
    val kidsBrandRealignment: c0_2 = c0_2.a_2.b,
    val tvuiCapability: c0_2 = c0_2.a_2.b,
    val preferNonWebpForOriginals: c0_2 = c0_2.a_2.b,
    val badgeText: c0_2 = c0_2.a_2.b,
    val roundedCorners: c0_2 = c0_2.a_2.b,
    val boxartForceUnbranded: c0_2 = c0_2.a_2.b,
    val iconIdentifier: c0_2 = c0_2.a_2.b,
    val performNewContentCheck: c0_2 = c0_2.a_2.b,
    val disableBottomBadgeInteractiveTrivia: c0_2 = c0_2.a_2.b,
    val disablePersonalization: c0_2 = c0_2.a_2.b,
    val identifier: c0_2 = c0_2.a_2.b,
    val theme: c0_2 = c0_2.a_2.b,
    val topContentTypeBadge: c0_2 = c0_2.a_2.b,
    val brandingTest68119OptOut: c0_2 = c0_2.a_2.b,
)
