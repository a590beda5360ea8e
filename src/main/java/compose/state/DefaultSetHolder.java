/*
 * Keeps one shared e1_2, built once at class load by J_2.j from a lambda that returns a null Set.
 * getDefaultSet hands out that same instance on every call.
 */
package compose.state;

import androidx.compose.runtime.J_2;
import androidx.compose.runtime.e1_2;

import java.util.Set;

public abstract class DefaultSetHolder {
    private static final e1_2 defaultSet = J_2.j(() -> DefaultSetHolder.createNullSet());

    private static final Set createNullSet() {
        return null;
    }

    public static final e1_2 getDefaultSet() {
        return defaultSet;
    }
}
