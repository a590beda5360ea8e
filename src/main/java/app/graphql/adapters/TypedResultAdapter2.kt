/*
 * Reads and writes RecurringState: its GraphQL __typename plus entries parsed by
 * RecurringStateEntriesAdapter from the same object. fromJson must read __typename before
 * rewinding for the entries adapter, and toJson writes __typename before delegating to
 * RecurringStateEntriesAdapter.write.
 */
package app.graphql.adapters

import app.graphql.fragments.RecurringStateEntriesAdapter
import app.ngp.RecurringState
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object TypedResultAdapter2 : Adapter<RecurringState> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecurringState {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only __typename is read in this loop; other fields are left for
                // RecurringStateEntriesAdapter.
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        checkNotNull(typename) {
            "__typename was not found"
        }
        // Rewind so the fragment adapter reads the object from the start
        reader.k()
        // Parsed for every typename; unlike the multi-fragment adapters there is no type check
        // here.
        val recurringStateEntries = RecurringStateEntriesAdapter.fromJson(reader, customScalarAdapters)
        return RecurringState(typename, recurringStateEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecurringState) {
        writer.l0("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        RecurringStateEntriesAdapter.write(writer, customScalarAdapters, value.recurringStateEntries)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
