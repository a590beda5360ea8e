/*
 * Wraps a list of ErrorEntry and reports whether any entry carries a non-null error. getErrors
 * returns the stored list itself, not a copy.
 */
package compose.state;

import java.util.Collection;
import java.util.List;

public final class ErrorList {
    private final List<ErrorEntry> errors;

    public ErrorList(List<ErrorEntry> list) {
        this.errors = list;
    }

    public final List getErrors() {
        return this.errors;
    }

    public final boolean hasErrors() {
        List<ErrorEntry> list = this.errors;
        int size = ((Collection) list).size();
        boolean found = false;
        // Scans by index and stops at the first entry whose getError() is non-null. An empty list
        // returns false, and a list of [null, e] returns true at index 1.
        for (int i = 0; i < size; i++) {
            if (list.get(i).getError() != null) {
                found = true;
                break;
            }
        }
        return found;
    }
}
