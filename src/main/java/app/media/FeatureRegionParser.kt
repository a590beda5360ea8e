/*
 * Maps a raw string to the FeatureRegion with an exactly equal rawValue, else UNKNOWN__.
 */
package app.media

object FeatureRegionParser {
    fun fromRawValue(rawValue: String): FeatureRegion = FeatureRegion.values().find { 
        it.rawValue == rawValue 
    } ?: FeatureRegion.UNKNOWN__
}
