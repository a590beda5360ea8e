/*
 * Decides, for each Throwable and its associated value, whether to ignore it by returning a
 * boolean.
 */
package compose.state;

public interface ErrorFilter {
    boolean shouldIgnore(Throwable throwable, Object value);
}
