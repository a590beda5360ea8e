/*
 * Data holder for one nullable string field named value.
 */
package app.ngp

public data class LocalizedDescription1(
    public val `value`: kotlin.String?,
)
