/*
 * Reads and writes a Handle made of its GraphQL __typename and an optional handle value parsed by
 * FullHandleAdapter; both directions follow the field order in RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.ngp.FullHandleResult
import app.ngp.Handle
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object HandleAdapter : Adapter<Handle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Handle {
        var typename: String? = null
        var handle: FullHandleResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    handle = Adapters.b(Adapters.d(FullHandleAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // __typename is required, so the !! throws if it was never read, while a missing handle
        // just leaves handle null.
        return Handle(typename!!, handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Handle) {
        writer.l0("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.l0("handle")
        Adapters.b(Adapters.d(FullHandleAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.handle)
    }

    /**
     * selectName maps "__typename" to 0 and "handle" to 1, matching the branches in fromJson;
     * reordering this list would send values to the wrong field.
     */
    private val RESPONSE_NAMES = listOf("__typename", "handle")
}
