/*
 * Returns the first ItemSize whose rawValue equals the string, or UNKNOWN__ if none matches.
 */
package app.media

object ItemSizeResolver {
    fun fromRawValue(rawValue: String): ItemSize =
        ItemSize.entries.firstOrNull { it.rawValue == rawValue } ?: ItemSize.UNKNOWN__
}
