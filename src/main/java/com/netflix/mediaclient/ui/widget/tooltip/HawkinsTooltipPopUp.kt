/*
 * Defines internal Dp spacing constants and the default tooltip position, Top, visible across this
 * module.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal val tooltipSpacing4: Dp = 4.dp

internal val tooltipSpacing8: Dp = 8.dp

/**
 * Equals tooltipSpacing8 and tooltipSpacing8Ter, but each can change without affecting the others.
 */
internal val tooltipSpacing8Bis: Dp = 8.dp

internal val tooltipSpacing8Ter: Dp = 8.dp

internal val tooltipSpacing12: Dp = 12.dp

internal val tooltipSpacing16: Dp = 16.dp

internal val defaultTooltipPosition: HawkinsTooltip.Position.Top = HawkinsTooltip.Position.Top
