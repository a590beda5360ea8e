/*
 * Holds a non-null token string, which toString includes in full.
 */
package app.ngp

data class NgpToken(val ngpToken: String) {
    override fun toString(): String = "OnNGPLimits(ngpToken=$ngpToken)"
}
