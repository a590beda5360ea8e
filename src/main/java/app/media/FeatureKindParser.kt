/*
 * Maps a raw string to the FeatureKind with an exactly equal rawValue, else UNKNOWN__.
 */
package app.media

object FeatureKindParser {
    fun fromRawValue(rawValue: String): FeatureKind = FeatureKind.values().find { 
        it.rawValue == rawValue 
    } ?: FeatureKind.UNKNOWN__
}
