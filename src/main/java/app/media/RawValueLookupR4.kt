/*
 * Scans the RawValueTypeG5 values for an exact rawValue match and falls back to UNKNOWN__.
 */
package app.media

class RawValueLookupR4 private constructor() {
    fun fromRawValue(rawValue: String): RawValueTypeG5 {
        return RawValueTypeG5.values().firstOrNull { it.rawValue == rawValue } ?: RawValueTypeG5.UNKNOWN__
    }
}
