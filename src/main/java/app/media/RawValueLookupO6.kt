/*
 * Scans the ScalarWrapperModelY values for an exact rawValue match and falls back to UNKNOWN__.
 */
package app.media

class RawValueLookupO6 private constructor() {
    fun fromRawValue(rawValue: String): ScalarWrapperModelY {
        return ScalarWrapperModelY.values().firstOrNull { it.rawValue == rawValue } ?: ScalarWrapperModelY.UNKNOWN__
    }
}
