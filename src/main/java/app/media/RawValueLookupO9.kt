/*
 * Scans the Category values for an exact rawValue match, or returns UNKNOWN__.
 */
package app.media

class RawValueLookupO9 private constructor() {
    fun fromRawValue(rawValue: String): Category {
        return Category.values().firstOrNull { it.rawValue == rawValue } ?: Category.UNKNOWN__
    }
}
