/*
 * Remembers one SaveableStateHolderImpl across recompositions and saved state, through
 * rememberSaveable with the holder's saver. On each call it then links the holder to the registry
 * found in the composition local.
 */
package ui.saveable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;

public abstract class SaveableStateHolderKt {
    public static final SaveableStateHolder rememberSaveableStateHolder(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(15454635, changed, -1, "androidx.compose.runtime.saveable.rememberSaveableStateHolder (SaveableStateHolder.kt:57)");
        }
        composer.U(1967007413);
        Object[] inputs = new Object[0];
        StateSaver saver = SaveableStateHolderImpl.Companion.getSaver();
        // The factory lambda is cached in the composer's slot, so the same function object is
        // handed to rememberSaveable on every recomposition.
        Object init = composer.rememberedValue();
        if (init == Composer.Companion.getEmpty()) {
            init = (Function0<SaveableStateHolderImpl>) () -> createHolder();
            composer.updateRememberedValue(init);
        }
        SaveableStateHolderImpl holder = (SaveableStateHolderImpl) RememberSaveable.rememberSaveable(inputs, saver, (Function0) init, composer, 384);
        // The parent registry is reset on every call, so the holder follows whichever registry the
        // current composition provides. That is null when none is provided.
        holder.setParentRegistry((SaveableStateRegistry) composer.consume(SaveableStateRegistryKt.getLocalRegistry()));
        composer.K();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return holder;
    }

    private static final SaveableStateHolderImpl createHolder() {
        return new SaveableStateHolderImpl(null, 1, null);
    }
}
