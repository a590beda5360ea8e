/*
 * Parses and writes the save-slot GraphQL result, whose concrete type is known only from
 * __typename. fromJson first reads __typename, then rewinds the reader before each of three
 * fragment adapters so each sees the whole object; a check against the typename decides which
 * fragments are parsed, and the rest stay null. toJson writes __typename and then every fragment
 * that is present, in the same order fromJson reads them.
 */
package app.graphql.adapters

import app.ngp.SaveSlotProgress
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import s5.i_2
import w5.JsonReader
import w5.JsonWriter

object ProgressSlotResultAdapter : Adapter<SaveSlotProgress> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSlotProgress {
        var typename: String? = null
        while (true) {
            // Only __typename is collected here; the loop stops at the first field selectName does
            // not match, leaving other fields to the fragment adapters.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // checkNotNull throws IllegalStateException with this message when __typename was absent,
        // because the fragment checks below need a non-null typename.
        checkNotNull(typename) {
            "__typename was not found"
        }
        // Rewind so each fragment adapter reads the object from the start
        reader.k()
        val onConflict = when {
            i_2.a(i_2.c("NGPProgress_SlotConflictError"), customScalarAdapters.f(), typename) -> CurrentSnapshotAdapter.fromJson(
                reader, customScalarAdapters
            )
            else -> null
        }
        reader.k()
        val onSuccess = when {
            i_2.a(i_2.c("NGPProgress_SaveSlotSuccess"), customScalarAdapters.f(), typename) -> SlotAdapter.fromJson(
                reader, customScalarAdapters
            )
            else -> null
        }
        reader.k()
        val onError = when {
            i_2.a(i_2.c("NGPProgress_ValidationError"), customScalarAdapters.f(), typename) -> ProgressValidationErrorAdapter.fromJson(
                reader, customScalarAdapters
            )
            else -> null
        }
        // The three checks are independent, so more than one fragment can be non-null if more than
        // one check passes, and a typename no check accepts gives all three as null.
        return SaveSlotProgress(typename, onConflict, onSuccess, onError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveSlotProgress) {
        writer.l0("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        if (value.onNgpProgressSlotConflictError != null) {
            CurrentSnapshotAdapter.write(writer, customScalarAdapters, value.onNgpProgressSlotConflictError)
        }
        if (value.onNgpProgressSaveSlotSuccess != null) {
            SlotAdapter.writeValue(writer, customScalarAdapters, value.onNgpProgressSaveSlotSuccess)
        }
        if (value.onNgpProgressValidationError != null) {
            ProgressValidationErrorAdapter.write(writer, customScalarAdapters, value.onNgpProgressValidationError)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
