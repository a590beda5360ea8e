/*
 * Maps a raw string to the FeatureMode with an exactly equal rawValue, else UNKNOWN__.
 */
package app.media

object FeatureModeParser {
    fun fromRawValue(rawValue: String): FeatureMode = FeatureMode.values().find { 
        it.rawValue == rawValue 
    } ?: FeatureMode.UNKNOWN__
}
