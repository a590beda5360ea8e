/*
 * Holds a __typename, a non-null player id and a nullable LocalizedDescription; toString labels
 * them OnNGPPlayerNotFoundError.
 */
package app.ngp

data class NgpPlayerNotFoundData (
    val __typename : String,
    val playerId : String,
    val localizedDescription : LocalizedDescription?
) {
    override fun toString(): String =
        "OnNGPPlayerNotFoundError(__typename=${__typename}, playerId=$playerId, localizedDescription=$localizedDescription)"
}
