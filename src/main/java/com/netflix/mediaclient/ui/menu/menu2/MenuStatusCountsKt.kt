/*
 * Shows the count badge only for a positive count and renders nothing otherwise.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.common.InviteCountBadge as CountBadge

@Composable
fun MenuStatusCounts(
    count: Int,
    modifier: Modifier = Modifier,
) {
    // Zero or negative counts emit nothing, so callers need no check of their own.
    if (count > 0) {
        CountBadge(
            count = count,
            modifier = modifier,
        )
    }
}
