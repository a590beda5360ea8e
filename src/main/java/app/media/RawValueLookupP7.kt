/*
 * Scans the RawValueTypeD8 values for an exact rawValue match and falls back to UNKNOWN__.
 */
package app.media

class RawValueLookupP7 private constructor() {
    fun fromRawValue(rawValue: String): RawValueTypeD8 {
        return RawValueTypeD8.values().firstOrNull { it.rawValue == rawValue } ?: RawValueTypeD8.UNKNOWN__
    }
}
