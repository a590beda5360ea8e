/*
 * Maps a raw string to the FeatureLevel with an exactly equal rawValue, else UNKNOWN__.
 */
package app.media

object FeatureLevelParser {
    fun fromRawValue(rawValue: String): FeatureLevel = FeatureLevel.values().find { 
        it.rawValue == rawValue 
    } ?: FeatureLevel.UNKNOWN__
}
