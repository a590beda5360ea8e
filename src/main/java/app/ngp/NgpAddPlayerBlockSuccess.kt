/*
 * Holds a nullable blocked id; toString labels it OnNGPPlayerPrivacy_AddPlayerBlockSuccess.
 */
package app.ngp

data class NgpAddPlayerBlockSuccess (
    val blockedId : String?
) {
    override fun toString(): String =
        "OnNGPPlayerPrivacy_AddPlayerBlockSuccess(blockedId=$blockedId)"
}
