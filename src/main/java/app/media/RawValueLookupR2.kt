/*
 * Scans the RemoveFriendSuccess values for an exact rawValue match and falls back to UNKNOWN__.
 */
package app.media

class RawValueLookupR2 private constructor() {
    fun fromRawValue(rawValue: String): RemoveFriendSuccess {
        return RemoveFriendSuccess.values().firstOrNull { it.rawValue == rawValue } ?: RemoveFriendSuccess.UNKNOWN__
    }
}
