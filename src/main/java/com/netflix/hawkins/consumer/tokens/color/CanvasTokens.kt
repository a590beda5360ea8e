/*
 * Aliases foundational colour tokens under role names as extensions on Token.Color. Each getter
 * returns the token itself, so resolution by theme and mode happens wherever it is read.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.model.ColorToken

// The canvas and content colours under their role names: the sheet's background, a container on
// it, content on it (enabled, disabled), and the press highlight of a control without focus.

val Token.Color.BaseCanvas: ColorToken get() = BackgroundColor

val Token.Color.ContainerCanvas: ColorToken get() = SurfaceColor

val Token.Color.ContentPrimary: ColorToken get() = ForegroundColor

val Token.Color.ContentDisabled: ColorToken get() = DimColor

val Token.Color.NoFocus: ColorToken get() = ForegroundAlpha40Color
