/*
 * Wraps a SaveableStateRegistry so it can also act as a SavedStateRegistryOwner, storing the
 * nested saved-state registry's data as one entry under a fixed key. The constructor takes any
 * restored Bundle for that key and restores a controller from it. It then registers a provider
 * that writes the controller's state back on each save. All SaveableStateRegistry calls go
 * straight to the delegate, and the controller and lifecycle registry are made on first use.
 */
package ui.saveable;

import android.os.Bundle;

import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import bundles.BundleFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import savedstate.SavedStateController;
import savedstate.SavedStateReader;
import savedstate.SavedStateWriter;
import savedstate.StateRegistry;

public final class SavedStateRegistryHolder implements SaveableStateRegistry, SavedStateRegistryOwner {
    private final SaveableStateRegistry delegate;
    private LifecycleRegistry lifecycleRegistry;
    private SavedStateController savedStateController;

    public SavedStateRegistryHolder(SaveableStateRegistry saveableStateRegistry) {
        this.delegate = saveableStateRegistry;
        // Must run after delegate is set, because consumeRestored forwards to it. A restored value
        // that is not a Bundle is ignored.
        Object restored = consumeRestored("androidx.savedstate.SavedStateRegistry");
        Bundle bundle = restored instanceof Bundle ? (Bundle) restored : null;
        if (bundle != null) {
            // The controller is made here only when saved data exists; otherwise the first
            // getSavedStateRegistry call creates it.
            createController(bundle);
        }
        // The provider reads savedStateController when the save happens, so a controller created
        // after construction is still saved.
        registerProvider("androidx.savedstate.SavedStateRegistry", () -> performSave(this));
    }

    /**
     * Returns null when no controller exists or the controller wrote nothing. As the only provider
     * for its key, a null result leaves the key out of saveAll's map.
     */
    private static final Object performSave(SavedStateRegistryHolder holder) {
        SavedStateController controller = holder.savedStateController;
        Bundle bundle = null;
        if (controller != null) {
            // The map here is always empty, so the bundle starts with no pairs before the
            // controller writes into it.
            Map map = MapsKt.emptyMap();
            Pair[] pairs;
            if (map.isEmpty()) {
                pairs = new Pair[0];
            } else {
                Collection collection = new ArrayList<>(map.size());
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    collection.add(TuplesKt.to((String) entry.getKey(), entry.getValue()));
                }
                pairs = (Pair[]) collection.toArray(new Pair[0]);
            }
            Bundle saved = BundleFactory.bundleOf(Arrays.copyOf(pairs, pairs.length));
            SavedStateWriter.of(saved);
            controller.performSave(saved);
            if (!SavedStateReader.isEmpty(SavedStateReader.of(saved))) {
                bundle = saved;
            }
        }
        return bundle;
    }

    private final SavedStateController getSavedStateController() {
        // When no controller exists yet, one is created and restored from null.
        return createController(null);
    }

    private final SavedStateController createController(Bundle bundle) {
        // Restore runs only when the controller is first made; later calls return the existing one
        // and ignore the bundle argument.
        SavedStateController controller = this.savedStateController;
        if (controller == null) {
            controller = SavedStateController.Companion.create(this);
            this.savedStateController = controller;
            controller.performRestore(bundle);
        }
        return controller;
    }

    private final LifecycleRegistry ensureLifecycleRegistry() {
        LifecycleRegistry registry = this.lifecycleRegistry;
        if (registry == null) {
            // Created on the first getLifecycle call and reused afterwards.
            registry = LifecycleRegistry.Companion.createUnsafe(this);
            this.lifecycleRegistry = registry;
        }
        return registry;
    }

    @Override
    public boolean canBeSaved(Object value) {
        return this.delegate.canBeSaved(value);
    }

    @Override
    public Map saveAll() {
        return this.delegate.saveAll();
    }

    @Override
    public Object consumeRestored(String key) {
        return this.delegate.consumeRestored(key);
    }

    @Override
    public SaveableStateRegistry.SaveableRegistration registerProvider(String key, Function0 valueProvider) {
        return this.delegate.registerProvider(key, valueProvider);
    }

    @Override
    public StateRegistry getSavedStateRegistry() {
        return getSavedStateController().getRegistry();
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return ensureLifecycleRegistry();
    }
}
