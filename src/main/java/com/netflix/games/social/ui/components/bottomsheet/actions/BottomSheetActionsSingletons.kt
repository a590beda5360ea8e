package com.netflix.games.social.ui.components.bottomsheet.actions

import androidx.compose.foundation.layout.z_2
import androidx.compose.runtime.Composer
import compose.ComposableLambdas

/**
 * Holds a cached composable lambda that draws [SheetBody].
 */
object BottomSheetActionsSingletons {
    /**
     * Created once, when the object initializes.
     */
    private val sheetContentLambda: (z_2, Composer, Int) -> Unit =
        ComposableLambdas.instance(-1935594878, false) { scope: z_2, composer: Composer, changed: Int ->
            sheetContent(scope, composer, changed)
        }

    /**
     * The cached lambda, so that it can be directly referenced elsewhere.
     */
    val SheetContent: (z_2, Composer, Int) -> Unit
        get() = sheetContentLambda

    /**
     * The first shouldExecute argument is false only when changed's 0x51 bits equal 16: changed =
     * 16 or 48 gives false, while 0 or 17 gives true.
     */
    private fun sheetContent(scope: z_2, composer: Composer, changed: Int) {
        // Draws the body only when the group has to run, otherwise skips it.
        if (composer.shouldExecute((changed and 0x51) != 16, changed and 1)) {
            SheetBody.content(composer, 0)
        } else {
            composer.A()
        }
    }
}
