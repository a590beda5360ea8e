/*
 * Keeps one empty composable lambda, keyed 1600758268, that is created once and reused wherever
 * the object is read.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the empty composable content used by the bottom sheet dialog.
 */
public object `ComposableSingletons$BottomSheetDialogKt` {
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$1600758268`: Function2<Composer, Int, Unit> = composableLambdaInstance(1600758268,
            false) { composer: Composer, changed: Int ->
        if (!composer.shouldExecute((changed and 0xb) != 2, changed and 1)) {
            // Nothing is drawn, so when shouldExecute is false (for example changed = 2) the
            // lambda only skips the group.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
