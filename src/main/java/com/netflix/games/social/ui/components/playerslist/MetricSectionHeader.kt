/*
 * Draws a full-width section header row with an optional chevron, a one-line title and optional
 * trailing content. The chevron and the click handling appear together, only when onClick is
 * non-null. isExpanded only picks which chevron is drawn, so the caller owns the expansion state
 * and must flip it inside onClick.
 */
package com.netflix.games.social.ui.components.playerslist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.y_2
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.common.SocialIcon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.ic_chevron_down_medium_small
import com.netflix.hawkins.consumer.icons.ic_chevron_up_medium_small
import com.netflix.hawkins.consumer.tokens.typography.HawkinsTextConsumerDisplayHeaderHeroBold

/**
 * A row used as a section header.
 * When [onClick] is set, the row is clickable and shows an expand/collapse chevron.
 */
@Composable
internal fun MetricSectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    isExpanded: Boolean = false,
    trailing: (@Composable () -> Unit)? = null
) {
    // fillMaxWidth and clickable are chained after the caller's modifier. A header without onClick
    // gets no click handling.
    val rowModifier = modifier
        .fillMaxWidth()
        .let { if (onClick != null) it.clickable { onClick() } else it }
    Row(
        modifier = rowModifier.semantics { y_2.r(this) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (onClick != null) {
            SocialIcon(
                if (isExpanded) {
                    // The up chevron marks an expanded section and the down chevron a collapsed
                    // one.
                    ic_chevron_up_medium_small
                } else {
                    ic_chevron_down_medium_small
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // weight(1f, fill = false) lets a long title shrink to leave room for the trailing
        // content, while a short title keeps its natural width. maxLines = 1 keeps it on one line.
        HawkinsText(
            text = title,
            style = HawkinsTextConsumerDisplayHeaderHeroBold,
            modifier = Modifier.weight(1f, fill = false),
            maxLines = 1
        )
        // The 8 dp gap is added only when trailing content exists, which mirrors the gap after the
        // chevron.
        if (trailing != null) {
            Spacer(modifier = Modifier.width(8.dp))
            trailing()
        }
    }
}
