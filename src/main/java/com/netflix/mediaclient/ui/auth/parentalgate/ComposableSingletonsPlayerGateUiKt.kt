/*
 * Renders PlayerGateUi with a PlayerGateViewModel built from previewGateData, a new
 * PlayerGateClImpl and null as its third argument, in two identical samples.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$PlayerGateUiKt` {
    /**
     * The view model is not remembered, so each time this lambda composes it builds a new view
     * model and drops the previous one's state.
     */
    internal val `lambda$692850241`: @Composable () -> Unit = {
        PlayerGateUi(
            PlayerGateViewModel(
                previewGateData,
                PlayerGateClImpl(),
                null,
            ),
        )
    }

    internal val `lambda$-1839370171`: @Composable () -> Unit = {
        PlayerGateUi(
            PlayerGateViewModel(
                previewGateData,
                PlayerGateClImpl(),
                null,
            ),
        )
    }
}
