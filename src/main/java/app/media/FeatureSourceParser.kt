/*
 * Maps a raw string to the FeatureSource with an exactly equal rawValue, else UNKNOWN__.
 */
package app.media

object FeatureSourceParser {
    fun fromRawValue(rawValue: String): FeatureSource = FeatureSource.values().find { 
        it.rawValue == rawValue 
    } ?: FeatureSource.UNKNOWN__
}
