/*
 * Handle returned by registerProvider for one provider under one key. unregister takes that
 * provider out of the shared pending map, and a key's list stays in the map only while providers
 * remain.
 */
package ui.saveable;

import collection.MutableOpenHashMap;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class RegistryEntryImpl implements SaveableStateRegistry.SaveableRegistration {
    final MutableOpenHashMap pending;
    final String key;
    final Function0 valueProvider;

    RegistryEntryImpl(MutableOpenHashMap pending, String key, Function0 valueProvider) {
        this.pending = pending;
        this.key = key;
        this.valueProvider = valueProvider;
    }

    @Override
    public void unregister() {
        // The list is removed first and put back only when it still holds providers, so an emptied
        // list never stays under the key.
        List list = (List) this.pending.remove(this.key);
        if (list != null) {
            list.remove(this.valueProvider);
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        this.pending.set(this.key, list);
    }
}
