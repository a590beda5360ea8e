/*
 * Converts consent records between Apollo JSON streams and ConsentFields values. LatestDiffAdapter
 * handles the four top-level keys and passes the nested label object to MetricAdapter, wrapped so
 * it is buffered and may be null. MetricAdapter takes the label's __typename, rewinds, and lets
 * ValueAdapters.ValueAdapter read the same object again. Neither toJson opens or closes its
 * object; the caller or the obj wrapper does that.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LatestDiffAdapters {

    object MetricAdapter : Adapter<ConsentFields.Label> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ConsentFields.Label {
            // Only __typename is picked out in this pass, and ValueAdapter reads the label's other
            // keys after the rewind.
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Go back to the start of the object so the fragment adapter reads it as well.
            reader.rewind()
            // The rewind depends on a buffered reader, which LatestDiffAdapter provides through
            // obj(true).
            val labelFields = ValueAdapters.ValueAdapter.fromJson(reader, customScalarAdapters)
            // If __typename is absent, missingField raises an error and no Label is built.
            return ConsentFields.Label(
                __typename = __typename ?: missingField(reader, "__typename"),
                locValue = labelFields
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ConsentFields.Label,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Writes the fragment's fields into the same object right after __typename, so both
            // adapters together produce one flat JSON object.
            ValueAdapters.ValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
        }
    }

    object LatestDiffAdapter : Adapter<ConsentFields> {
        private val RESPONSE_NAMES = listOf("consentKey", "required", "label", "isPreChecked")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ConsentFields {
            var consentKey: String? = null
            var required: Boolean? = null
            var label: ConsentFields.Label? = null
            var isPreChecked: Boolean? = null
            // Keys may come in any order, because selectName returns the key's position in
            // RESPONSE_NAMES; any other result ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> consentKey = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() maps a JSON null to a null label, and obj(true) reads a buffered
                    // nested object so MetricAdapter can rewind it.
                    2 -> label = MetricAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    3 -> isPreChecked = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // consentKey, required and isPreChecked must all be present, or missingField raises an
            // error; only label may stay null.
            return ConsentFields(
                consentKey = consentKey ?: missingField(reader, "consentKey"),
                required = required ?: missingField(reader, "required"),
                label = label,
                isPreChecked = isPreChecked ?: missingField(reader, "isPreChecked")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ConsentFields,
        ) {
            // The four keys are written in RESPONSE_NAMES order into an object the caller has
            // already opened.
            writer.name("consentKey")
            StringAdapter.toJson(writer, customScalarAdapters, value.consentKey)
            writer.name("required")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
            writer.name("label")
            // A null label is written as JSON null; otherwise obj wraps MetricAdapter's output in
            // a nested object.
            MetricAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
            writer.name("isPreChecked")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isPreChecked)
        }
    }
}
