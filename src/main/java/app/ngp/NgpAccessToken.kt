/*
 * Wraps one token string; toString prints it in full under the label AccessToken.
 */
package app.ngp

data class NgpAccessToken (
    val token : String
) {
    override fun toString(): String = "AccessToken(token=$token)"
}
