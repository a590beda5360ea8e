/*
 * Returns the first MenuSource whose rawValue equals the string, or UNKNOWN__ if none matches.
 */
package app.media

object ItemKindResolver {
    fun fromRawValue(rawValue: String): MenuSource =
        MenuSource.entries.firstOrNull { it.rawValue == rawValue } ?: MenuSource.UNKNOWN__
}
