/*
 * Gives the data colour namespace its names as extensions, each returning an existing token: the
 * dialog background, the foreground and the subtle foreground.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.HawkinsTokens.HawkinsDataColors
import com.netflix.hawkins.consumer.tokens.model.ColorToken

/** The card behind a screen's content. */
val HawkinsDataColors.backgroundSurface: ColorToken get() = DialogBackgroundColor

val HawkinsDataColors.textPrimary: ColorToken get() = ForegroundColor

val HawkinsDataColors.textSecondary: ColorToken get() = SubtleForegroundColor
