/*
 * Maps a raw string to the LoginWorkflow with an exactly equal rawValue, else UNKNOWN__.
 */
package app.media

object FeatureTypeParser {
    fun fromRawValue(rawValue: String): LoginWorkflow = LoginWorkflow.values().find { 
        it.rawValue == rawValue 
    } ?: LoginWorkflow.UNKNOWN__
}
