package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingMutation

object UpdatePrivacySettingAdapters {

    object DataAdapter : Adapter<UpdatePrivacySettingMutation.Data> {
        private val names: List<String> = listOf(
            "ngpPlayerPrivacy_updatePrivacySetting"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePrivacySettingMutation.Data {
            var ngpPlayerPrivacy_updatePrivacySetting: UpdatePrivacySettingMutation.UpdatePrivacySetting? = null

            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> ngpPlayerPrivacy_updatePrivacySetting = UpdatePrivacySettingAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing ngpPlayerPrivacy_updatePrivacySetting goes to missingField instead of staying
            // null, unlike the submit mutation's data field.
            return UpdatePrivacySettingMutation.Data(
                updatePrivacySetting = ngpPlayerPrivacy_updatePrivacySetting
                    ?: missingField(reader, "ngpPlayerPrivacy_updatePrivacySetting")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePrivacySettingMutation.Data) {
            writer.name("ngpPlayerPrivacy_updatePrivacySetting")
            UpdatePrivacySettingAdapter.obj(true).toJson(writer, customScalarAdapters, value.updatePrivacySetting)
        }
    }

    /**
     * This object's own listed field is only __typename; the rest of its content comes from the
     * fragment adapters whose type name matches.
     */
    object UpdatePrivacySettingAdapter : Adapter<UpdatePrivacySettingMutation.UpdatePrivacySetting> {
        private val names: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePrivacySettingMutation.UpdatePrivacySetting {
            var __typename: String? = null

            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Unlike the other fields, a missing __typename throws IllegalStateException here,
            // since both type checks below need it.
            __typename ?: throw IllegalStateException("__typename was not found")

            var success: UpdatePrivacySettingMutation.Success? = null

            var error: UpdatePrivacySettingMutation.Error? = null
            
            // The two checks are independent, so neither, one or both of success and error may end
            // up set.
            if (possibleTypes("NGPPlayerPrivacy_UpdatePrivacySettingSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                success = SuccessAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("NGPPlayerPrivacy_UpdatePrivacySettingError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                error = ErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            return UpdatePrivacySettingMutation.UpdatePrivacySetting(
                __typename = __typename,
                success = success,
                error = error
            )
        }

        /**
         * success and error are written after __typename with no name of their own; a null one is
         * skipped.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePrivacySettingMutation.UpdatePrivacySetting) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.success != null) {
                SuccessAdapter.toJson(writer, customScalarAdapters, value.success)
            }


            if (value.error != null) {
                ErrorAdapter.toJson(writer, customScalarAdapters, value.error)
            }
        }
    }

    object SuccessAdapter : Adapter<UpdatePrivacySettingMutation.Success> {
        private val names: List<String> = listOf(
            "setting"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePrivacySettingMutation.Success {
            var value: String? = null

            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing setting goes to missingField rather than being left null.
            return UpdatePrivacySettingMutation.Success(
                setting = value ?: missingField(reader, "setting")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePrivacySettingMutation.Success) {
            writer.name("setting")
            StringAdapter.toJson(writer, customScalarAdapters, value.setting)
        }
    }

    object ErrorAdapter : Adapter<UpdatePrivacySettingMutation.Error> {
        private val names: List<String> = listOf(
            "description"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePrivacySettingMutation.Error {
            var description: String? = null

            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // description may stay null; unlike setting, a missing value is accepted.
            return UpdatePrivacySettingMutation.Error(
                description = description
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePrivacySettingMutation.Error) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }
}
