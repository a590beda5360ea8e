/*
 * Maps a raw string to the FeatureState with an exactly equal rawValue, else UNKNOWN__.
 */
package app.media

object FeatureStateParser {
    fun fromRawValue(rawValue: String): FeatureState = FeatureState.values().find { 
        it.rawValue == rawValue 
    } ?: FeatureState.UNKNOWN__
}
