/*
 * Converts ProfileSwitchData to and from JSON through the single nullable ngpProfileSwitch field,
 * whose content is handed to ProfileSwitchResultAdapter.
 */
package app.graphql.adapters

import app.ngp.ProfileSwitch
import app.ngp.ProfileSwitchData
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object ProfileSwitchAdapter: Adapter<ProfileSwitchData> {
  private val RESPONSE_NAMES = listOf("ngpProfileSwitch")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchData {
    var _ngpProfileSwitch: ProfileSwitch? = null

    // If ngpProfileSwitch never appears, the result holds null, the same as an explicit null in
    // the JSON, so callers cannot tell the two apart.
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpProfileSwitch = Adapters.nullable(Adapters.obj(ProfileSwitchResultAdapter,
            true)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return ProfileSwitchData(
      ngpProfileSwitch = _ngpProfileSwitch
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProfileSwitchData
  ) {
    writer.name("ngpProfileSwitch")
    // The name is written even when the value is null; the nullable wrapper encodes that null.
    Adapters.nullable(Adapters.obj(ProfileSwitchResultAdapter, true)).toJson(writer,
        customScalarAdapters, value.ngpProfileSwitch)
  }
}
