/*
 * Compose placeholder shapes shown in place of server content. Each is a bordered, rounded box
 * painted with shimmerBrush and followed by a 32dp gap. CardSkeleton draws one full-width card
 * block. SectionSkeleton draws a half-width header bar and then lays out the caller's content
 * beneath it in the same centered column.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.TokenText
import com.netflix.hawkins.consumer.tokens.colors.BorderColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography
import com.netflix.mediaclient.ui.common.compose.shimmerBrush

@Composable
fun CardSkeleton(modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 12dp bottom padding comes before clip and border, so the drawn card is 120 − 12 =
        // 108dp tall with a clear 12dp strip under it; adding the 32dp spacer, the whole skeleton
        // takes 152dp.
        Box(
            modifier = modifier
                .height(120.dp)
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 12.dp
                )
                .clip(shape = RoundedCornerShape(6.dp))
                .border(1.dp, resolveColor(BorderColor), RoundedCornerShape(6.dp))
                .shimmerBrush()
        )
        Spacer(Modifier.size(32.dp))
    }
}

@Composable
fun SectionSkeleton(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's modifier is applied first. The padding then sits outside the clip, so the
        // bar is inset 4dp at the top and 6dp at the bottom, and fillMaxWidth(0.5f) takes half the
        // available width.
        Box(
            modifier = modifier
                .padding(
                    start = 0.dp,
                    top = 4.dp,
                    end = 0.dp,
                    bottom = 6.dp
                )
                .fillMaxWidth(0.5f)
                .clip(shape = RoundedCornerShape(6.dp))
                .border(1.dp, resolveColor(BorderColor), RoundedCornerShape(6.dp))
                .shimmerBrush()
        ) {
            // Empty text keeps the placeholder at one line of body text height
            TokenText(
                text = "",
                modifier = Modifier.fillMaxWidth(),
                typography = BodyTypography
            )
        }
        // Content runs in this Column's scope, so it stacks below the header bar and is centered
        // horizontally like it.
        content()
        Spacer(Modifier.size(32.dp))
    }
}
