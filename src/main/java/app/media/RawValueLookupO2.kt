/*
 * Scans the PreviousOccurrence values for an exact rawValue match and falls back to UNKNOWN__.
 */
package app.media

class RawValueLookupO2 private constructor() {
    fun fromRawValue(rawValue: String): PreviousOccurrence {
        return PreviousOccurrence.values().firstOrNull { it.rawValue == rawValue } ?: PreviousOccurrence.UNKNOWN__
    }
}
