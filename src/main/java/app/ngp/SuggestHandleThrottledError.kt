/*
 * Holds one required message string, which toString prints under a fixed label.
 */
package app.ngp

public data class SuggestHandleThrottledError(
    public val message: kotlin.String,
) {
    override fun toString(): kotlin.String = "OnNGPPlayer_SuggestHandleThottledError(message=$message)"
}
