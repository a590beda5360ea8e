/*
 * Reads and writes NgpProgressSlotResult, which holds either a slot or a validation error told
 * apart by __typename. fromJson captures __typename first and throws if it is missing. For
 * NGPProgress_Slot and then NGPProgress_ValidationError it calls reader.k() and parses the same
 * object with SlotSnapshotAdapter or DescriptionAdapter when i_2.a accepts typename. writeValue
 * emits __typename and then hands the writer to the adapter of each non-null branch, so their
 * fields land in the same object.
 */
package app.graphql.adapters

import app.ngp.DescriptionQuery
import app.ngp.NgpProgressSlotResult
import app.ngp.SlotSnapshot
import s5.a_2
import s5.b_2
import s5.i_2
import s5.m_2
import w5.f_2
import w5.g_2

@Suppress("UNUSED_PARAMETER")
object ProgressAdapter : a_2<NgpProgressSlotResult> {
    private val responseNames = listOf("__typename")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): NgpProgressSlotResult {
        // Only __typename is collected by this loop, and the branch fields are read afterwards by
        // the matched adapter.
        var typename: String? = null
        while (true) {
            when (reader.g0(responseNames)) {
                0 -> {
                    typename =
                        b_2.a.fromJson(
                            reader,
                            customScalarAdapters,
                        )
                }

                else -> break
            }
        }

        // A missing __typename throws IllegalStateException, since no branch could be picked
        // without it.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        reader.k()
        // Example: typename "NGPProgress_Slot" accepted by i_2.a fills this through
        // SlotSnapshotAdapter. "NGPProgress_ValidationError" leaves it null and fills the next
        // branch instead.
        val onNGPProgressSlot: SlotSnapshot? =
            when {
                i_2.a(
                    i_2.c("NGPProgress_Slot"),
                    customScalarAdapters.f(),
                    typename,
                ) -> SlotSnapshotAdapter.fromJson(reader, customScalarAdapters)

                else -> null
            }
        // A second reader.k() precedes the next check even when the slot branch already read the
        // object, keeping one call per candidate type.
        reader.k()
        val onNGPProgressValidationError: DescriptionQuery? =
            when {
                i_2.a(
                    i_2.c("NGPProgress_ValidationError"),
                    customScalarAdapters.f(),
                    typename,
                ) ->
                    DescriptionAdapter.fromJson(
                        reader,
                        customScalarAdapters,
                    )

                else -> null
            }
        // Both branches are passed as they are, so a typename matching neither gives a result with
        // only typename set.
        return NgpProgressSlotResult(
            typename = typename,
            onNGPProgressSlot = onNGPProgressSlot,
            onNGPProgressValidationError = onNGPProgressValidationError,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        `value`: NgpProgressSlotResult,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: m_2,
        value: NgpProgressSlotResult,
    ) {
        with(writer) {
            l0("__typename")
            b_2.a.toJson(this, customScalarAdapters, value.typename)
            // Branches are written without their own field names and only when non-null, so a
            // result with neither branch writes only __typename.
            if (value.onNGPProgressSlot != null) {
                SlotSnapshotAdapter.writeValue(
                    this,
                    customScalarAdapters,
                    value.onNGPProgressSlot,
                )
            }
            if (value.onNGPProgressValidationError != null) {
                DescriptionAdapter.writeValue(
                    this,
                    customScalarAdapters,
                    value.onNGPProgressValidationError,
                )
            }
        }
    }
}
