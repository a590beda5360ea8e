/*
 * Contract for composing content under a key and for removing whatever state is kept for a key.
 */
package ui.saveable;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public interface SaveableStateHolder {
    void provideContent(Object key, Function2 content, Composer composer, int changed);

    void removeState(Object key);
}
