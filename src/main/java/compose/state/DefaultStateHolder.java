/*
 * Keeps one G_2, built once at class load by J_2.j from a lambda that returns a null ErrorFilter.
 * getDefaultState returns that same instance on every call.
 */
package compose.state;

import androidx.compose.runtime.G_2;
import androidx.compose.runtime.J_2;

public abstract class DefaultStateHolder {
    private static final G_2 defaultState = J_2.j(() -> DefaultStateHolder.createNullFilter());

    private static final ErrorFilter createNullFilter() {
        return null;
    }

    public static final G_2 getDefaultState() {
        return defaultState;
    }
}
