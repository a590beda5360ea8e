/*
 * Maps the JSON field id to and from the snapshotId property of CurrentSnapshotData, so the JSON
 * name and the Kotlin property name differ.
 */
package app.graphql.adapters

import app.ngp.CurrentSnapshotData
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object IdAdapter: Adapter<CurrentSnapshotData> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentSnapshotData {
    var _snapshotId: String? = null

    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _snapshotId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The id field is required: if the loop ends without reading it, the !! on _snapshotId throws
    // a NullPointerException instead of building the object.
    return CurrentSnapshotData(
      snapshotId = _snapshotId!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentSnapshotData
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.snapshotId)
  }
}
