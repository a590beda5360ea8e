package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as Icon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.HawkinsIconResolver
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.mapping.ColorTokenMapper
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor

// Content shown on failure; the Throwable itself is not used
internal val profileCard: @Composable t_2.(Throwable) -> Unit = { _ ->
    Icon(
        painter = HawkinsIconResolver.resolve(HawkinsIcon.ProfileCircleOutline),
        contentDescription = "",
        modifier = Modifier.b(Alignment.Companion.e()),
        tint = resolveColor(ColorTokenMapper.map(ColorTokens.IconColors.Placeholder)),
    )
}
