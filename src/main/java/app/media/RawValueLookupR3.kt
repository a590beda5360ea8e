/*
 * Scans the RawValueTypeE4 values for an exact rawValue match and falls back to UNKNOWN__.
 */
package app.media

class RawValueLookupR3 private constructor() {
    fun fromRawValue(rawValue: String): RawValueTypeE4 {
        return RawValueTypeE4.values().firstOrNull { it.rawValue == rawValue } ?: RawValueTypeE4.UNKNOWN__
    }
}
