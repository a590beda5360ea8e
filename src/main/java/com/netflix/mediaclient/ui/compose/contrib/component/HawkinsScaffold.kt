package com.netflix.mediaclient.ui.compose.contrib.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.G0_2
import androidx.compose.material3.n2
import androidx.compose.material3.t2_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.cache.ContainerColorToken
import com.netflix.hawkins.consumer.tokens.cache.ContentColorToken
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor

/**
 * The default container and content colors are resolved from the Hawkins tokens each time this
 * composes without explicit colors.
 */
@Composable
public fun HawkinsScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = G0_2.a.a(),
    containerColor: Color = resolveColor(ContainerColorToken),
    contentColor: Color = resolveColor(ContentColorToken),
    contentWindowInsets: WindowInsets = n2.a.a(),
    content: @Composable (PaddingValues) -> Unit,
) {
    // Arguments are positional, so their order must match t2_2.f; swapping same-typed ones, such
    // as the two colors or the four slot lambdas, would still compile.
    t2_2.f(
        modifier,
        topBar,
        bottomBar,
        snackbarHost,
        floatingActionButton,
        floatingActionButtonPosition,
        containerColor,
        contentColor,
        contentWindowInsets,
        content,
    )
}
