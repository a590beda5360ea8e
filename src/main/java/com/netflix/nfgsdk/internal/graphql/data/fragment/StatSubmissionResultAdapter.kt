/*
 * Reads and writes the stat submission outcome, a GraphQL union whose concrete type is named by
 * __typename. ResultAdapter first scans only __typename. For each concrete type that name matches,
 * it rewinds the reader and lets that type's adapter read the same object from the start, storing
 * the result in the matching nullable field of StatOutcome. The three per-type adapters each read
 * a flat set of required fields and fail via missingField when one is absent. On write,
 * ResultAdapter emits __typename and then the fields of whichever per-type values are set, all
 * into one JSON object opened by the caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StatSubmissionResultAdapter {
    /**
     * Both error variants carry nothing but __typename, so the stored value is just the type name
     * read back from the object.
     */
    object ArchivedStatDefinitionErrorAdapter : Adapter<StatOutcome.OnArchivedStatDefinitionError> {
        private val fieldNames = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome.OnArchivedStatDefinitionError {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StatOutcome.OnArchivedStatDefinitionError(
                __typename ?: missingField(reader, "__typename")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatOutcome.OnArchivedStatDefinitionError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Decodes the success variant. The three keys may appear in any order in the JSON, since each
     * is matched by name rather than by position.
     */
    object SubmitStatValueAsIntSuccessAdapter : Adapter<StatOutcome.OnSubmitStatValueAsIntSuccess> {
        private val fieldNames = listOf(
            "statDefinitionName",
            "statValue",
            "aggregatedStatValue"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome.OnSubmitStatValueAsIntSuccess {
            var statDefinitionName: String? = null
            var statValue: Int? = null
            var aggregatedStatValue: Int? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> statValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> aggregatedStatValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All three fields are required. For example, an object giving statDefinitionName and
            // statValue but no aggregatedStatValue ends in missingField for aggregatedStatValue,
            // even though the other two were read.
            return StatOutcome.OnSubmitStatValueAsIntSuccess(
                statDefinitionName ?: missingField(reader, "statDefinitionName"),
                statValue ?: missingField(reader, "statValue"),
                aggregatedStatValue ?: missingField(reader, "aggregatedStatValue")
            )
        }

        /**
         * Writes only name/value pairs without beginObject or endObject, so it must be called
         * inside an object the caller has opened. ResultAdapter relies on this to place these
         * fields beside __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatOutcome.OnSubmitStatValueAsIntSuccess) {
            writer.name("statDefinitionName")
            StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)

            writer.name("statValue")
            IntAdapter.toJson(writer, customScalarAdapters, value.statValue)

            writer.name("aggregatedStatValue")
            IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
        }
    }

    object UnknownStatDefinitionErrorAdapter : Adapter<StatOutcome.OnUnknownStatDefinitionError> {
        private val fieldNames = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome.OnUnknownStatDefinitionError {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StatOutcome.OnUnknownStatDefinitionError(
                __typename ?: missingField(reader, "__typename")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatOutcome.OnUnknownStatDefinitionError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * StatOutcome carries __typename plus one nullable field per concrete type. The field
     * matching __typename is filled, and the rest stay null.
     */
    object ResultAdapter : Adapter<StatOutcome> {
        /**
         * Only __typename is listed, so the first pass ignores every other field of the union
         * object.
         */
        private val fieldNames = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename decides which branches below run, so its absence throws here instead of
            // yielding a StatOutcome with every variant null.
            if (__typename == null) throw IllegalStateException("__typename was not found")

            // Each type-specific part is read again from the start of the object when the typename matches
            var onSubmitStatValueAsIntSuccess: StatOutcome.OnSubmitStatValueAsIntSuccess? = null
            // possibleTypes with one name is true only when __typename equals that name. For
            // example, "NGPStat_UnknownStatDefinitionError" skips this branch, enters only the
            // second one and yields StatOutcome(typename, null, error, null). An unrecognised
            // typename leaves all three variants null.
            if (possibleTypes("NGPStat_SubmitStatValueAsIntSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // The first loop has already passed over the object's fields, including statValue
                // and the rest. Without rewinding, the success adapter would find none of them and
                // fail via missingField.
                reader.rewind()
                onSubmitStatValueAsIntSuccess = SubmitStatValueAsIntSuccessAdapter.fromJson(reader, customScalarAdapters)
            }

            var onUnknownStatDefinitionError: StatOutcome.OnUnknownStatDefinitionError? = null
            if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onUnknownStatDefinitionError = UnknownStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            var onArchivedStatDefinitionError: StatOutcome.OnArchivedStatDefinitionError? = null
            if (possibleTypes("NGPStat_ArchivedStatDefinitionError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onArchivedStatDefinitionError = ArchivedStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            return StatOutcome(
                __typename, onSubmitStatValueAsIntSuccess, onUnknownStatDefinitionError, onArchivedStatDefinitionError
            )
        }

        /**
         * Mirrors fromJson by writing __typename first and then appending each non-null variant's
         * fields into the same object. A value built by fromJson, which sets at most one variant,
         * therefore produces a single flat object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatOutcome) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onSubmitStatValueAsIntSuccess != null) SubmitStatValueAsIntSuccessAdapter.toJson(writer, customScalarAdapters, value.onSubmitStatValueAsIntSuccess)
            if (value.onUnknownStatDefinitionError != null) UnknownStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters, value.onUnknownStatDefinitionError)
            if (value.onArchivedStatDefinitionError != null) ArchivedStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters, value.onArchivedStatDefinitionError)
        }
    }
}
