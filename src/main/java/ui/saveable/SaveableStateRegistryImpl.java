/*
 * Keeps restored values and live value providers, both keyed by string with a list per key, and
 * merges them into one map on save. consumeRestored takes restored values one at a time in list
 * order. registerProvider appends providers to a pending map made on first use, and each returned
 * RegistryEntryImpl edits that same map to unregister. saveAll copies the restored values still
 * unconsumed and then calls the providers, so a key found in both maps ends up with the provider
 * values.
 */
package ui.saveable;

import collection.MutableOpenHashMap;
import collection.OpenHashMap;
import collection.OpenHashMaps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class SaveableStateRegistryImpl implements SaveableStateRegistry {
    /**
     * Backs canBeSaved; saveAll throws IllegalStateException for any non-null provider value it
     * rejects.
     */
    private final Function1 canBeSavedPredicate;
    /**
     * Created on the first registerProvider and then shared with every RegistryEntryImpl handed
     * out.
     */
    private MutableOpenHashMap pendingProviders;
    private final MutableOpenHashMap restoredValues;

    public SaveableStateRegistryImpl(Map map, Function1 canBeSavedPredicate) {
        this.canBeSavedPredicate = canBeSavedPredicate;
        // A null or empty input leaves this null rather than an empty copy, and saveAll and
        // consumeRestored both check for that.
        this.restoredValues = map != null && !map.isEmpty() ? SaveableStateRegistryKt.newSnapshotMap(map) : null;
    }

    @Override
    public boolean canBeSaved(Object value) {
        return ((Boolean) this.canBeSavedPredicate.invoke(value)).booleanValue();
    }

    @Override
    public Map saveAll() {
        OpenHashMap restored = this.restoredValues;
        // With nothing restored and nothing ever registered, an empty map is returned without
        // building one.
        if (restored == null && this.pendingProviders == null) {
            return MapsKt.emptyMap();
        }
        int i = 0;
        int restoredSize = restored != null ? restored.getSize() : 0;
        OpenHashMap pending = this.pendingProviders;
        int capacity = restoredSize + (pending != null ? pending.getSize() : 0);
        Map result = new HashMap(capacity);
        OpenHashMap restoredMap = this.restoredValues;
        if (restoredMap != null) {
            Object[] keys = restoredMap.keys;
            Object[] values = restoredMap.values;
            long[] metadata = restoredMap.metadata;
            // lastGroup is metadata.length - 2, so a metadata array shorter than two words skips
            // the scan entirely.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                // Each metadata word covers 8 slots; a control byte below 0x80 marks a full slot
                while (true) {
                    long slots = metadata[group];
                    if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Gives 8 for groups before lastGroup and 7 for lastGroup itself. At group
                        // 2 with lastGroup 3, ~(-1) is 0 and 0 >>> 31 is 0. At group 3, ~0 is -1
                        // and -1 >>> 31 is 1.
                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // The low byte holds the current slot's control byte; the shift by 8
                            // below moves the next slot's byte into place.
                            if ((255 & slots) < 128) {
                                // The slot index is group * 8 plus the position inside the group.
                                int index = (group << 3) + slot;
                                Object key = keys[index];
                                Object value = values[index];
                                String str = (String) key;
                                List list = (List) value;
                                // Restored lists go in as they are, including tails left behind by
                                // consumeRestored.
                                result.put(str, list);
                            }
                            slots >>= 8;
                        }
                        // Only lastGroup scans fewer than 8 slots, so a short group ends the scan.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        // This pass runs after the restored pass, so its puts override restored entries under the
        // same key.
        OpenHashMap pendingMap = this.pendingProviders;
        if (pendingMap != null) {
            Object[] keys = pendingMap.keys;
            Object[] values = pendingMap.values;
            long[] metadata = pendingMap.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                outer: while (true) {
                    long slots = metadata[group];
                    if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((slots & 255) < 128) {
                                int index = (group << 3) + slot;
                                Object key = keys[index];
                                Object value = values[index];
                                String str = (String) key;
                                List providers = (List) value;
                                // For a single provider, a null result adds nothing for the key,
                                // and a non-null one is checked and wrapped in a one-element list.
                                if (providers.size() == 1) {
                                    Object saved = ((Function0) providers.get(0)).invoke();
                                    if (saved != null) {
                                        if (!canBeSaved(saved)) {
                                            throw new IllegalStateException(RememberSaveable.cannotBeSavedMessage(saved).toString());
                                        }
                                        providers = CollectionsKt.arrayListOf(saved);
                                        result.put(str, providers);
                                    }
                                } else {
                                    // With several providers, every result is kept in registration
                                    // order, nulls included, so the saved list is as long as the
                                    // provider list. k starts at i, which stays 0 here.
                                    int size = providers.size();
                                    ArrayList savedValues = new ArrayList(size);
                                    for (int k = i; k < size; k++) {
                                        Object saved = ((Function0) providers.get(k)).invoke();
                                        if (saved != null && !canBeSaved(saved)) {
                                            throw new IllegalStateException(RememberSaveable.cannotBeSavedMessage(saved).toString());
                                        }
                                        savedValues.add(saved);
                                    }
                                    result.put(str, savedValues);
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            break outer;
                        }
                    }
                    if (group == lastGroup) {
                        break outer;
                    }
                    group++;
                }
            }
        }
        return result;
    }

    @Override
    public Object consumeRestored(String key) {
        // Returns the first restored value for a key and keeps the rest. For [a, b], the first
        // call gives a and leaves [b], the second gives b and drops the key, and the third gives
        // null.
        MutableOpenHashMap restored = this.restoredValues;
        List list = restored != null ? (List) restored.remove(key) : null;
        // An empty list is removed and treated as no value.
        if (list != null && !list.isEmpty()) {
            if (list.size() > 1) {
                MutableOpenHashMap remaining = this.restoredValues;
                if (remaining != null) {
                    // subList is a view backed by the removed list, not a separate copy.
                    remaining.put(key, list.subList(1, list.size()));
                }
            }
            return list.get(0);
        }
        return null;
    }

    @Override
    public SaveableStateRegistry.SaveableRegistration registerProvider(String key, Function0 valueProvider) {
        // Rejects keys that are empty or made only of whitespace.
        if (SaveableStateRegistryKt.isBlankKey(key)) {
            throw new IllegalArgumentException("Registered key is empty or blank");
        }
        MutableOpenHashMap pending = this.pendingProviders;
        if (pending == null) {
            pending = OpenHashMaps.create();
            this.pendingProviders = pending;
        }
        // Providers for the same key collect in one list; the returned entry removes only this
        // provider.
        List providers = (List) pending.get(key);
        if (providers == null) {
            providers = new ArrayList();
            pending.set(key, providers);
        }
        providers.add(valueProvider);
        return new RegistryEntryImpl(pending, key, valueProvider);
    }
}
