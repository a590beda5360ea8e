/*
 * Holds the divider's orientation and emphasis choices and maps its token set to short names. high
 * and low read the two border colors, and thickness reads borderWidth.
 */
package com.netflix.hawkins.consumer.component.divider

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/** Direction of the divider's line. */
enum class DividerOrientation { Horizontal, Vertical }

/** How strongly the divider's line shows. */
enum class DividerEmphasis { High, Low }

// The names that HawkinsDivider reads from its token set (HawkinsTheme.Divider).
internal val HawkinsTheme.Divider.Colors.high: Color get() = borderHigh
internal val HawkinsTheme.Divider.Colors.low: Color get() = borderLow
internal val HawkinsTheme.Divider.Dimensions.thickness: Dp get() = borderWidth
