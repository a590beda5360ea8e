/*
 * A colour token defined only for the Debug theme, with one RGBA value shared by dark and light
 * modes. The map has no entry for any other theme.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken

/** The outline that hawkinsAdoption draws around components under the Debug theme. */
object DebugBorderColor : ColorToken {
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 255),
            ColorMode.Light to ColorToken.Rgba(15, 240, 15, 255),
        ),
    )
}
