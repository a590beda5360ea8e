/*
 * Carries a __typename string beside three nullable alternatives: a public user, a not-found error
 * and a lookup error. toString joins two templates with + and labels the result NgpPublicUser.
 */
package app.ngp

data class NgpPublicUserData (
    val __typename : String,
    val onNGPPublicUser : OnNGPPublicUser?,
    val onNGPPublicUserNotFoundError : OnNgpPublicUserNotFoundError?,
    val onNGPPublicUserLookupError : PublicUserLookupError?
) {
    override fun toString(): String =
        "NgpPublicUser(__typename=${__typename}, onNGPPublicUser=$onNGPPublicUser, onNGPPublicUserNotFoundError=$onNGPPublicUserNotFoundError" +
            ", onNGPPublicUserLookupError=$onNGPPublicUserLookupError)"
}
