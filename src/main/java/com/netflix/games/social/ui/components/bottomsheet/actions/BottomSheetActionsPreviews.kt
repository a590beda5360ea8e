/*
 * Holds composable lambdas that draw nothing, each built once when the object is first used and
 * then exposed through read-only getters. Each private lambda forwards its scope, composer and
 * change flags to a private function, and the public getters hand back the stored lambdas. The
 * functions behind the three public getters check the composer's shouldExecute result and
 * otherwise call composer.A(), emitting no content.
 */
package com.netflix.games.social.ui.components.bottomsheet.actions

import androidx.compose.foundation.layout.z_2
import androidx.compose.runtime.Composer
import com.netflix.games.social.ui.models.UiModel
import compose.ComposableLambdas

/**
 * Holds cached composable lambdas that draw no content.
 */
object BottomSheetActionsPreviews {
    /**
     * Each cached lambda here passes its own first argument to ComposableLambdas.instance and
     * passes false as the second.
     */
    private val emptyContentLambda: (z_2, Composer, Int) -> Unit =
        ComposableLambdas.instance(115493450, false) { scope: z_2, composer: Composer, changed: Int ->
            emptyContent(scope, composer, changed)
        }
    private val thirdEmptyContentLambda: (z_2, Composer, Int) -> Unit =
        ComposableLambdas.instance(-1299727260, false) { scope: z_2, composer: Composer, changed: Int ->
            thirdEmptyContent(scope, composer, changed)
        }
    private val secondEmptyContentLambda: (z_2, Composer, Int) -> Unit =
        ComposableLambdas.instance(2122753364, false) { scope: z_2, composer: Composer, changed: Int ->
            secondEmptyContent(scope, composer, changed)
        }
    private val modelContentLambda: (z_2, UiModel, Composer, Int) -> Unit =
        ComposableLambdas.instance(1534550494, false) { scope: z_2, model: UiModel, composer: Composer, changed: Int ->
            modelContent(scope, model, composer, changed)
        }

    /**
     * Repeated reads return the identical stored lambda object, not a fresh one.
     */
    val EmptyContent: (z_2, Composer, Int) -> Unit
        get() = emptyContentLambda

    val SecondEmptyContent: (z_2, Composer, Int) -> Unit
        get() = secondEmptyContentLambda

    val ThirdEmptyContent: (z_2, Composer, Int) -> Unit
        get() = thirdEmptyContentLambda

    /**
     * Its body matches emptyContent and thirdEmptyContent, but each lambda calls its own function,
     * so editing one leaves the others unchanged.
     */
    private fun secondEmptyContent(scope: z_2, composer: Composer, changed: Int) {
        // Draws nothing; only skips the group when it need not run.
        if (!composer.shouldExecute((changed and 0x51) != 16, changed and 1)) {
            composer.A()
        }
    }

    private fun thirdEmptyContent(scope: z_2, composer: Composer, changed: Int) {
        // Draws nothing; only skips the group when it need not run.
        if (!composer.shouldExecute((changed and 0x51) != 16, changed and 1)) {
            composer.A()
        }
    }

    private fun modelContent(scope: z_2, model: UiModel, composer: Composer, changed: Int) {
    }

    private fun emptyContent(scope: z_2, composer: Composer, changed: Int) {
        // Draws nothing; only skips the group when it need not run.
        if (!composer.shouldExecute((changed and 0x51) != 16, changed and 1)) {
            composer.A()
        }
    }
}
