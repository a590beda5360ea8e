/*
 * Defines composable lambdas, each wrapped by composableLambdaInstance under its own constant key,
 * for a remote logo image and for its failure handling. logoContent renders RemoteImage from a
 * constant url. imageContent renders it with a null url and puts errorPainterContent in a failure
 * slot. columnContent and errorContent are the public ones and forward to private functions. Each
 * image lambda renders only when composer.D, given a test on the changed bits, returns true, and
 * calls composer.A otherwise.
 */
package com.netflix.image

import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.H_2
import androidx.compose.ui.graphics.painter.b_2

object LogoComposables {
    /**
     * Public column-scoped content. Its body emits nothing itself and reaches composer.A only when
     * composer.D returns false.
     */
    val columnContent: (t_2, Composer, Int) -> Unit =
        composableLambdaInstance(
            1148698961,
            false,
        ) { scope: t_2, composer: Composer, changed: Int ->
            tryCatchError(scope, composer, changed)
        } as (t_2, Composer, Int) -> Unit

    /**
     * Renders the logo with only the url and description set, the other optional slots null and
     * the float argument 0; the composer and the three trailing integers are passed straight
     * through.
     */
    private val logoContent: (Composer, Int) -> Unit =
        composableLambdaInstance(
            1830056324,
            false,
        ) { composableContent: Composer, changed: Int ->
            if (composableContent.D((changed and 0xb) != 2, changed and 1)) {
                RemoteImage.render(
                    "https://assets.cdn.example/images/logo_large.jpg",
                    "Acme Logo",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0f,
                    null,
                    null,
                    composableContent,
                    54,
                    0,
                    4092,
                )
            } else {
                composableContent.A()
            }
        } as (Composer, Int) -> Unit

    /**
     * errorPainterContent is declared below but is read only when this lambda runs, which is after
     * the object has finished initializing. Unlike logoContent, the url argument here is null.
     */
    private val imageContent: (Composer, Int) -> Unit =
        composableLambdaInstance(
            177265305,
            false,
        ) { composableContent: Composer, changed: Int ->
            if (composableContent.D((changed and 0xb) != 2, changed and 1)) {
                // The failure slot draws a plain color painter.
                RemoteImage.render(
                    null,
                    "Acme Logo",
                    null,
                    null,
                    null,
                    null,
                    errorPainterContent,
                    null,
                    null,
                    0f,
                    null,
                    null,
                    composableContent,
                    1572918,
                    0,
                    0xfbc,
                )
            } else {
                composableContent.A()
            }
        } as (Composer, Int) -> Unit

    /**
     * Public failure content with the (scope, error) shape; it forwards everything to
     * errorTackling.
     */
    val errorContent: (t_2, Throwable, Composer, Int) -> Unit =
        composableLambdaInstance(
            -367035833,
            false,
        ) { scope: t_2, e: Throwable, composeContent: Composer, changed: Int ->
            errorTackling(
                scope,
                e,
                composeContent,
                changed,
            )
        } as (t_2, Throwable, Composer, Int) -> Unit

    /**
     * Has the same parameter shape as errorContent, which lets imageContent pass it into
     * RemoteImage.render's failure slot.
     */
    private val errorPainterContent: (t_2, Throwable, Composer, Int) -> Unit =
        composableLambdaInstance(
            1172375131,
            false,
        ) { scope: t_2, e: Throwable, composeContent: Composer, changed: Int ->
            errorPainter(
                scope,
                e,
                composeContent,
                changed,
            )
        } as (t_2, Throwable, Composer, Int) -> Unit

    /**
     * Uses a different bit test from the image lambdas, comparing changed and 0x51 with 16.
     * composer.A runs only when composer.D returns false, and nothing is emitted otherwise.
     */
    private fun tryCatchError(scope: t_2, composer: Composer, changed: Int) {
        if (!composer.D((changed and 0x51) != 16, changed and 1)) {
            composer.A()
        }
    }

    // Shows nothing when loading fails.
    private fun errorTackling(scope: t_2, e: Throwable, composeContent: Composer, changed: Int) {
    }

    /**
     * Ignores the scope, error, composer and flags, and calls b_2 with the value of H_2.b.e() and
     * null.
     */
    private fun errorPainter(scope: t_2, e: Throwable, composeContent: Composer, changed: Int) {
        b_2(H_2.b.e(), null)
    }
}
