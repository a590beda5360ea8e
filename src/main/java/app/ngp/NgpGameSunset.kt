/*
 * Holds an untyped, nullable sunset date value and a nullable warning flag.
 */
package app.ngp

public data class NgpGameSunset(
    public val ngpSunsetDate: kotlin.Any?,
    public val ngpDisplaySunsetWarning: kotlin.Boolean?,
)
