/*
 * Converts LocalizedDescriptionText to and from a JSON object with a single optional "value"
 * string.
 */
package app.graphql.adapters

import app.ngp.LocalizedDescriptionText
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object StringValueAdapter : Adapter<LocalizedDescriptionText> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedDescriptionText {
        var value: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter lets an explicit JSON null through, so value may be null.
                0 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required: an object without "value" still yields
        // LocalizedDescriptionText(null).
        return LocalizedDescriptionText(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedDescriptionText) {
        writer.l0("value")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    private val RESPONSE_NAMES = listOf("value")
}
