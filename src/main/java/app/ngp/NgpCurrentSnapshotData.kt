/*
 * Pairs a __typename string with a SnapshotLite fragment; toString labels them CurrentSnapshot1.
 */
package app.ngp

import graphqlfragment.SnapshotLite

data class NgpCurrentSnapshotData (
    val __typename : String,
    val snapshotLite : SnapshotLite
) {
    override fun toString(): String =
        "CurrentSnapshot1(__typename=${__typename}, snapshotLite=$snapshotLite)"
}
