/*
 * Helpers for the registry: the composition local that carries the current registry, a factory for
 * SaveableStateRegistryImpl, a blank-key check, and a copy of a plain map into the open hash map
 * used for restored values.
 */
package ui.saveable;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import collection.MutableOpenHashMap;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

public abstract class SaveableStateRegistryKt {
    /**
     * Static local whose default factory returns null, so reading it where no registry is provided
     * yields null.
     */
    private static final ProvidableCompositionLocal localRegistry = CompositionLocalKt.staticCompositionLocalOf(() -> nullRegistry());

    private static final SaveableStateRegistry nullRegistry() {
        return null;
    }

    public static final SaveableStateRegistry createSaveableStateRegistry(Map map, Function1 canBeSaved) {
        return new SaveableStateRegistryImpl(map, canBeSaved);
    }

    /**
     * Returns true for an empty sequence and for one made only of whitespace, and stops at the
     * first character that is not whitespace.
     */
    public static final boolean isBlankKey(CharSequence charSequence) {
        char ch;
        for (int i = 0; i < charSequence.length(); i++) {
            ch = charSequence.charAt(i);
            if (!CharsKt.isWhitespace(ch)) {
                return false;
            }
        }
        return true;
    }

    public static final MutableOpenHashMap newSnapshotMap(Map map) {
        // The copy is sized to the source map's entry count before all entries are put in.
        MutableOpenHashMap snapshot = new MutableOpenHashMap(map.size());
        snapshot.putAll(map);
        return snapshot;
    }

    public static final ProvidableCompositionLocal getLocalRegistry() {
        return localRegistry;
    }
}
