/*
 * Scans the AddPlayerBlockInputAdapter values in declaration order for an exact rawValue match, or
 * returns UNKNOWN__.
 */
package app.media

class RawValueLookupP4 private constructor() {
    fun fromRawValue(rawValue: String): AddPlayerBlockInputAdapter {
        return AddPlayerBlockInputAdapter.values().firstOrNull { it.rawValue == rawValue } ?: AddPlayerBlockInputAdapter.UNKNOWN__
    }
}
