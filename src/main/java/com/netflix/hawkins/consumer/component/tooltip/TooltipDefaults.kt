/*
 * Top-level constants: fixed dp measures and the Bottom position, shared by every place that reads
 * them.
 */
package com.netflix.hawkins.consumer.component.tooltip

import androidx.compose.ui.unit.dp

/** The tooltip's default measures (those of the popup: 12dp side and 8dp top padding, 8dp caret, 4dp from the anchor). */
val TooltipMaxWidth = 280.dp
val TooltipCornerRadius = 8.dp
val TooltipHorizontalPadding = 12.dp
val TooltipVerticalPadding = 8.dp
val TooltipCaretSize = 8.dp
val TooltipAnchorSpacing = 4.dp
val TooltipPosition: HawkinsTooltip.Position = HawkinsTooltip.Position.Bottom
