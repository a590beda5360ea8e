/*
 * Converts the JSON response object holding the single field ngpPlayerPrivacy_addPlayerBlock to
 * and from AddPlayerBlockData, and hands the nested object to PlayerPrivacyAdapter in both
 * directions.
 */
package app.graphql.adapters

import app.ngp.AddPlayerBlockData
import app.ngp.NgpPlayerPrivacyAddBlock
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object AddPlayerBlockAdapter : Adapter<AddPlayerBlockData> {
  private val RESPONSE_NAMES = listOf("ngpPlayerPrivacy_addPlayerBlock")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddPlayerBlockData {
    var addPlayerBlock: NgpPlayerPrivacyAddBlock? = null

    // selectName returns the field's index in RESPONSE_NAMES, so 0 means
    // ngpPlayerPrivacy_addPlayerBlock; any other result ends the loop.
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> addPlayerBlock = Adapters.obj(PlayerPrivacyAdapter, true).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // The field is required: if it never appeared, addPlayerBlock is still null and !! throws
    // NullPointerException.
    return AddPlayerBlockData(
      addPlayerBlock = addPlayerBlock!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddPlayerBlockData
  ) {
    writer.name("ngpPlayerPrivacy_addPlayerBlock")
    Adapters.obj(PlayerPrivacyAdapter, true).toJson(writer, customScalarAdapters,
        value.addPlayerBlock)
  }
}
