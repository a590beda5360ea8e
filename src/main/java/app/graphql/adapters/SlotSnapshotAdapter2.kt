/*
 * Converts NgpProgressSlot to and from a JSON object with a required slotClientId string and a
 * required currentSnapshot object, which IdAdapter parses into CurrentSnapshotData.
 */
package app.graphql.adapters

import app.ngp.CurrentSnapshotData
import app.ngp.NgpProgressSlot
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object SlotSnapshotAdapter2 : Adapter<NgpProgressSlot> {
  private val RESPONSE_NAMES = listOf("slotClientId", "currentSnapshot")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpProgressSlot {
    var slotClientId: String? = null
    var currentSnapshot: CurrentSnapshotData? = null

    // 0 selects slotClientId and 1 selects currentSnapshot, following RESPONSE_NAMES; any other
    // result ends the loop, and the two fields may arrive in either order.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> slotClientId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> currentSnapshot = Adapters.obj(IdAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are asserted with !!, so a slot missing either its id or its snapshot throws
    // NullPointerException.
    return NgpProgressSlot(
      slotClientId = slotClientId!!,
      currentSnapshot = currentSnapshot!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NgpProgressSlot
  ) {
    writer.name("slotClientId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
    writer.name("currentSnapshot")
    Adapters.obj(IdAdapter).toJson(writer, customScalarAdapters, value.currentSnapshot)
  }
}
