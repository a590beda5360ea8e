/*
 * Converts between JSON holding a nullable "nextStartDate" and a required "startDate" and the
 * StartDates value. Reading picks fields by name until a name outside the list appears, and
 * writing emits both fields in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries as StartDates

object AttemptRemainingAdapters {
    object HasAttemptRemainingAdapter : Adapter<StartDates> {
        /**
         * selectName returns a position in this list, so 0 maps to nextStartDate and 1 to
         * startDate in the when below.
         */
        private val RESPONSE_NAMES = listOf("nextStartDate", "startDate")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): StartDates {
            var nextStartDate: Any? = null
            var startDate: Any? = null

            // Keys may come in any order. A repeated key overwrites the earlier value, and the
            // first unmatched name ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> nextStartDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    1 -> startDate = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StartDates(
                nextStartDate = nextStartDate,
                startDate = startDate ?: missingField(reader, "startDate")
            )

        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: StartDates
        ) {
            // Both names are always written. A null nextStartDate becomes JSON null through
            // NullableAnyAdapter.
            writer.name("nextStartDate")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.nextStartDate)

            writer.name("startDate")
            AnyAdapter.toJson(writer, customScalarAdapters, value.startDate)
        }
    }
}
