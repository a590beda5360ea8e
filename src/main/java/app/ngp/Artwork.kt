/*
 * Holds a single artwork URL; the URL is nullable, so readers must check it first.
 */
package app.ngp

data class Artwork(
    val url: String?
)
