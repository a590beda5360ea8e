/*
 * Converts a value into a savable form within a SaverScope, and restore turns a saved form back
 * into a value.
 */
package ui.saveable;

import androidx.compose.runtime.saveable.SaverScope;

public interface StateSaver {
    Object restore(Object value);

    Object save(SaverScope scope, Object value);
}
