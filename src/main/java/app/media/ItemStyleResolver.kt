/*
 * Returns the first SwitchFailureReason whose rawValue matches the string, or UNKNOWN__ if none
 * matches.
 */
package app.media

object ItemStyleResolver {
    fun fromRawValue(rawValue: String): SwitchFailureReason =
        SwitchFailureReason.entries.firstOrNull { it.rawValue == rawValue } ?: SwitchFailureReason.UNKNOWN__
}
