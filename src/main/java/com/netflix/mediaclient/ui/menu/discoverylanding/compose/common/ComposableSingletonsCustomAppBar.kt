/*
 * Keeps six composable lambdas, none of which emits any UI. Each is created once with its own
 * integer key and reused on every read. Five take only a Composer and a change mask, and one also
 * receives a U0_2 scope. Each lambda checks whether it must run and otherwise skips its group.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.layout.U0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the empty composable content used by the custom app bar.
 */
@Suppress("UNCHECKED_CAST")
public object `ComposableSingletons$CustomAppBarKt` {
    /**
     * This lambda takes the U0_2 scope as its first argument, so its mask is tested against 0x51
     * instead of 0xb.
     */
    internal val `lambda$1923471565`: Function3<U0_2, Composer, Int, Unit> =
            composableLambdaInstance(1923471565, false) { scope: U0_2, composer: Composer, changed: Int ->
        if (!composer.shouldExecute((changed and 0x51) != 16, changed and 1)) {
            // For example, changed = 16 gives 16 and 0x51 = 16, so parametersChanged is false and
            // the group may be skipped. With changed = 17 the result is 17, which differs from 16.
            composer.skipToGroupEnd()
        }
    } as Function3<U0_2, Composer, Int, Unit>

    /**
     * This and the four lambdas below follow the same empty two-argument pattern. Only the key
     * differs, and a negative key gets the _ prefix in its name.
     */
    internal val `lambda$_1614687696`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1614687696,
            false) { composer: Composer, changed: Int ->
        if (!composer.shouldExecute((changed and 0xb) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal val `lambda$_191762709`: Function2<Composer, Int, Unit> = composableLambdaInstance(-191762709,
            false) { composer: Composer, changed: Int ->
        if (!composer.shouldExecute((changed and 0xb) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal val `lambda$1782589790`: Function2<Composer, Int, Unit> = composableLambdaInstance(1782589790,
            false) { composer: Composer, changed: Int ->
        if (!composer.shouldExecute((changed and 0xb) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal val `lambda$1121694816`: Function2<Composer, Int, Unit> = composableLambdaInstance(1121694816,
            false) { composer: Composer, changed: Int ->
        if (!composer.shouldExecute((changed and 0xb) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal val `lambda$2070810798`: Function2<Composer, Int, Unit> = composableLambdaInstance(2070810798,
            false) { composer: Composer, changed: Int ->
        if (!composer.shouldExecute((changed and 0xb) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
