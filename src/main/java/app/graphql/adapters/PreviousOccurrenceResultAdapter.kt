/*
 * Reads and writes NgpLeaderboardPreviousOccurrenceData, mapping the single key
 * ngpLeaderboard_previousOccurrence to previousOccurrence. Both directions use the same wrapper
 * chain, b_2.b around b_2.c(PreviousOccurrenceAdapter2, true).
 */
package app.graphql.adapters

import app.ngp.NgpLeaderboardPreviousOccurrenceData
import app.ngp.PreviousOccurrence
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object PreviousOccurrenceResultAdapter : a_2<NgpLeaderboardPreviousOccurrenceData> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): NgpLeaderboardPreviousOccurrenceData {
        var previousOccurrence: PreviousOccurrence? = null

        while (true) {
            when (reader.g0(fieldNames)) {
                // If the key never appears, previousOccurrence stays null and is passed on as
                // null.
                0 -> previousOccurrence = b_2.b(b_2.c(PreviousOccurrenceAdapter2, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return NgpLeaderboardPreviousOccurrenceData(
            previousOccurrence = previousOccurrence
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: NgpLeaderboardPreviousOccurrenceData
    ) {
        // The written key differs from the property name and must match the fieldNames entry for
        // fromJson to read it back.
        writer.l0("ngpLeaderboard_previousOccurrence")
        b_2.b(b_2.c(PreviousOccurrenceAdapter2, true)).toJson(writer, customScalarAdapters, value.previousOccurrence)
    }

    private val fieldNames = listOf("ngpLeaderboard_previousOccurrence")
}
