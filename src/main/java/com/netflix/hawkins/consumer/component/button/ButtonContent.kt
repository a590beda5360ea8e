/*
 * Closed set of two content variants, a HawkinsIcon or a caller's composable lambda, so
 * when-expressions over it are exhaustive.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.icons.HawkinsIcon

sealed class ButtonContent {
    class Icon(val icon: HawkinsIcon) : ButtonContent()

    class Custom(val content: @Composable () -> Unit) : ButtonContent()
}
