/*
 * Returns the first PlayerAgeGate2 whose rawValue equals the string, or UNKNOWN__ if none matches.
 */
package app.media

object ItemTypeResolver {
    fun fromRawValue(rawValue: String): PlayerAgeGate2 =
        PlayerAgeGate2.entries.firstOrNull { it.rawValue == rawValue } ?: PlayerAgeGate2.UNKNOWN__
}
