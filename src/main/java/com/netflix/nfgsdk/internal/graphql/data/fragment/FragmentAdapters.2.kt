package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Adapters reading and writing the display fragment and its nested objects. Each fromJson keeps
 * only the keys listed in RESPONSE_NAMES.
 */
internal object FragmentAdapters {
    object LoggingDataAdapter : Adapter<DisplayFragment.LoggingData> {
        private val RESPONSE_NAMES = listOf("impressionToken")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayFragment.LoggingData {
            var impressionToken: String? = null
            while (true) {
                // The loop ends as soon as selectName returns anything but a listed index, which
                // happens at the end of the object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> impressionToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing or null impressionToken gives null rather than an error.
            return DisplayFragment.LoggingData(
                impressionToken = impressionToken
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayFragment.LoggingData) {
            writer.name("impressionToken")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.impressionToken)
        }
    }

    object ButtonAdapter : Adapter<DisplayFragment.Button> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayFragment.Button {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // __typename is required here. If it never appears, missingField below throws.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the fragment's own fields
            reader.rewind()
            // This must come after the rewind, because the __typename loop above has already used
            // up the object.
            val buttonFields = ButtonFieldsAdapters.ButtonFieldsAdapter.fromJson(reader, customScalarAdapters)
            return DisplayFragment.Button(
                __typename = __typename ?: missingField(reader, "__typename"),
                buttonFields = buttonFields
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayFragment.Button) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The button fields go into the same object as __typename, not under a key of their
            // own. This mirrors the rewind in fromJson.
            ButtonFieldsAdapters.ButtonFieldsAdapter.toJson(writer, customScalarAdapters, value.buttonFields)
        }
    }

    object DisplayFragmentAdapter : Adapter<DisplayFragment> {
        /**
         * Each name's position in this list is the index matched in the when below.
         */
        private val RESPONSE_NAMES = listOf("displayString", "loggingData", "buttons")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayFragment {
            var displayString: String? = null
            var loggingData: DisplayFragment.LoggingData? = null
            var buttons: List<DisplayFragment.Button?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> loggingData = LoggingDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each button so ButtonAdapter can rewind it. The list and
                    // each entry in it may be null.
                    2 -> buttons = ButtonAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DisplayFragment(
                displayString = displayString,
                loggingData = loggingData,
                buttons = buttons
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayFragment) {
            writer.name("displayString")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
            writer.name("loggingData")
            LoggingDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.loggingData)
            writer.name("buttons")
            // This chain must match the one in fromJson, or written buttons will not read back.
            ButtonAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.buttons)
        }
    }
}
