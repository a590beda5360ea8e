/*
 * Reads and writes TypedNested, which pairs a GraphQL __typename with a value parsed by
 * NestedValueAdapter from the same JSON object. fromJson reads __typename before handing the
 * object over, and toJson writes __typename before calling NestedValueAdapter.write.
 */
package app.graphql.adapters

import app.graphql.fragments.NestedValueAdapter
import app.ngp.TypedNested
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object TypedNestedAdapter : Adapter<TypedNested> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedNested {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws IllegalStateException when __typename is absent; the nested value is then parsed
        // for every typename, with no type check.
        checkNotNull(typename) {
            "__typename was not found"
        }
        // Rewind so the fragment adapter reads the object from the start
        reader.k()
        val nested = NestedValueAdapter.fromJson(reader, customScalarAdapters)
        return TypedNested(typename, nested)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypedNested) {
        writer.l0("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        NestedValueAdapter.write(writer, customScalarAdapters, value.nested)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
