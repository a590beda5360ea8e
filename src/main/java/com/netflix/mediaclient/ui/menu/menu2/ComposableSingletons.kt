/*
 * Holds composable lambdas as vals inside objects, so each lambda is created once and then reused
 * by every caller. One draws the menu status counts and the other draws a settings icon
 * placeholder inside a box scope.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import b0.c_2
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import d1.b_2
import icons.IconComposables

internal object ComposableSingletons {

    object MenuStatusCountsKt {
        /**
         * The Theme argument is not read; the counts composable is always called with the fixed
         * value 2 and a bare Modifier.
         */
        val lambda_1: @Composable Function1<Theme, Unit> = { MenuStatusCounts(2, Modifier) }
    }

    object ProfileCardKt {
        /**
         * The Throwable argument is not read, so the same placeholder icon is drawn whatever the
         * error was.
         */
        val lambda_1: @Composable Function2<c_2, Throwable, Unit> = { boxScope, throwable ->
            val ngpProfileImagePlaceholderModifier: Modifier = boxScope.d(Modifier, b_2.a.d())
            IconComposables.Icon(
                icon = HawkinsIcon.Settings,
                contentDescription = "",
                modifier = ngpProfileImagePlaceholderModifier,
                tint = Token.Color.IconTint.placeholder
            )
        }
    }
}
