/*
 * Contract for a registry that hands out restored values by key, collects values from registered
 * providers on save, and decides whether a value can be saved.
 */
package ui.saveable;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface SaveableStateRegistry {
    boolean canBeSaved(Object value);

    Object consumeRestored(String key);

    Map saveAll();

    SaveableRegistration registerProvider(String key, Function0 valueProvider);

    public interface SaveableRegistration {
        void unregister();
    }
}
