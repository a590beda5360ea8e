package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

/**
 * Extension function for getting [androidx.compose.ui.unit.Dp] from a [DimensionToken] for the current
 * [HawkinsTheme], falling back to the [HawkinsTheme.Base] value when the theme has none.
 */
@Composable
@ReadOnlyComposable
public fun DimensionToken.composeDp(): Dp {
    val theme = LocalHawkinsTheme.current
    // A theme without its own value uses the Base value. If Base is also missing, requireNotNull
    // throws IllegalArgumentException.
    return if (intValues()[theme] == null) {
        requireNotNull(intValues()[HawkinsTheme.Base]) { "Could not find base dimension value" }.dp
    } else {
        requireNotNull(intValues()[theme]) { "Could not find $theme dimension value" }.dp
    }
}
