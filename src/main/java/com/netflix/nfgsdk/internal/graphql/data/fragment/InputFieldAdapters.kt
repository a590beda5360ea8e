/*
 * Converts text-input field settings between Apollo JSON and the TextInputConfig model, which is
 * imported here as InputField. InputFieldAdapter handles the outer object and passes its label to
 * LabelAdapter. It wraps LabelAdapter with obj() and nullable(), so the nested object is opened
 * and closed for it and may be null. Both adapters read and write only the fields of an object, so
 * a top-level caller must begin and end the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.TextInputConfig as InputField

internal object InputFieldAdapters {
    object LabelAdapter : Adapter<InputField.Label> {
        /**
         * The position of each name in this list is the number that the when below matches.
         */
        private val RESPONSE_NAMES = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputField.Label {
            var value: String? = null
            while (true) {
                // Fields may arrive in any order. Any result other than 0 ends the loop, and a
                // repeated name overwrites the earlier value.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing key leaves value null, so {} reads as Label(value = null).
            return InputField.Label(
                value = value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InputField.Label) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object InputFieldAdapter : Adapter<InputField> {
        /**
         * This order fixes the indices 0 to 5 used in fromJson. Reordering the list without also
         * changing the when would put values into the wrong fields.
         */
        private val RESPONSE_NAMES = listOf("label", "validationPattern", "masked", "minLength", "maxLength", "value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputField {
            var label: InputField.Label? = null
            var validationPattern: String? = null
            var masked: Boolean? = null
            var minLength: Int? = null
            var maxLength: Int? = null
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> label = LabelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> masked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every field is nullable, so a missing key never fails the read. For example,
            // {"minLength":3} yields minLength 3 and the other five fields null.
            return InputField(
                label = label,
                validationPattern = validationPattern,
                masked = masked,
                minLength = minLength,
                maxLength = maxLength,
                value = value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InputField) {
            // All six names are always written in this fixed order. Null values are written out,
            // not omitted, so every key appears in the output.
            writer.name("label")
            LabelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.label)
            writer.name("validationPattern")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
            writer.name("masked")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.masked)
            writer.name("minLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
            writer.name("maxLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
