/*
 * Wraps a single snapshot id; toString prints it as CurrentSnapshot.
 */
package app.ngp

public data class CurrentSnapshotData(
  public val id: String,
) {
  override fun toString(): String = "CurrentSnapshot(id=$id)"
}
