/*
 * Holds an access check result: a typename plus two nullable branches, an access value or an
 * access-denied error, printed with their wire field names.
 */
package app.ngp

data class NgpCheckAccess(
    val typename: String,
    val onNgpAccess: Access?,
    val onNgpAccessDeniedError: NgpAccessDeniedError?
) {
    override fun toString(): String =
        "NgpCheckAccess(__typename=$typename, onNGPAccess=$onNgpAccess, onNGPAccessDeniedError=$onNgpAccessDeniedError)"
}
