/*
 * Scans the RawValueTypeZ0 values for an exact rawValue match and falls back to UNKNOWN__.
 */
package app.media

class RawValueLookupP0 private constructor() {
    fun fromRawValue(rawValue: String): RawValueTypeZ0 {
        return RawValueTypeZ0.values().firstOrNull { it.rawValue == rawValue } ?: RawValueTypeZ0.UNKNOWN__
    }
}
