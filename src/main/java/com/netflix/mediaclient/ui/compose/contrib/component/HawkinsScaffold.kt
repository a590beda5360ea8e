/*
 * Wraps the Material 3 Scaffold so screens get Hawkins colors by default: the container and
 * content colors resolve from the background and foreground color tokens, and every argument is
 * forwarded unchanged. The other defaults are empty slot lambdas, an end-positioned floating
 * action button and ScaffoldDefaults insets.
 */
package com.netflix.mediaclient.ui.compose.contrib.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.BackgroundColor as ContainerColorToken
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as ContentColorToken
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor

/**
 * A default color expression runs on each call that omits that argument, so the token lookup
 * happens during composition. Passing an explicit color skips the lookup for that argument.
 */
@Composable
public fun HawkinsScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = resolveColor(ContainerColorToken),
    contentColor: Color = resolveColor(ContentColorToken),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Arguments are positional, so their order must match Scaffold; swapping same-typed ones, such
    // as the two colors or the four slot lambdas, would still compile.
    Scaffold(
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
