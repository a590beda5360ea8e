/*
 * Pairs a typename with a required PinotSectionEdge fragment; toString prints the typename under
 * the __typename label.
 */
package app.ngp

import app.fragment.PinotSectionEdge

data class PinotSectionEdgeById(
    val typename: String,
    val pinotSectionEdge: PinotSectionEdge
) {
    override fun toString(): String = "PinotSectionEdgeById(__typename=$typename, pinotSectionEdge=$pinotSectionEdge)"
}
