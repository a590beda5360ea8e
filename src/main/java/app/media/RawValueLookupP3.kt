/*
 * Scans the RawValueTypeA4 values for an exact rawValue match and falls back to UNKNOWN__.
 */
package app.media

class RawValueLookupP3 private constructor() {
    fun fromRawValue(rawValue: String): RawValueTypeA4 {
        return RawValueTypeA4.values().firstOrNull { it.rawValue == rawValue } ?: RawValueTypeA4.UNKNOWN__
    }
}
