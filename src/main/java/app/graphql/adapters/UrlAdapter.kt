/*
 * Converts Artwork to and from a JSON object holding one optional "url" string.
 */
package app.graphql.adapters

import app.ngp.Artwork
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object UrlAdapter : Adapter<Artwork> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Artwork {
        var url: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nullable adapter accepts JSON null, and a missing url field also leaves url
                // null.
                0 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Artwork(url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Artwork) {
        writer.l0("url")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * As the single entry, "url" is the only name for which selectName yields 0.
     */
    private val RESPONSE_NAMES = listOf("url")
}
