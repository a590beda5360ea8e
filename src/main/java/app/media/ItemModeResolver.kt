/*
 * Returns the first ItemMode whose rawValue equals the string, or UNKNOWN__ if none matches.
 */
package app.media

object ItemModeResolver {
    fun fromRawValue(rawValue: String): ItemMode =
        ItemMode.entries.firstOrNull { it.rawValue == rawValue } ?: ItemMode.UNKNOWN__
}
