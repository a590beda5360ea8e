/*
 * Reads and writes the privacy-setting update mutation's response, whose payload shape depends on
 * __typename. DataAdapter requires its single field and passes it, buffered by obj(true), to
 * UpdatePrivacySettingAdapter. That adapter reads __typename first. Then, for each type condition
 * that matches, it rewinds and hands the same object to SuccessAdapter or ErrorAdapter, keeping
 * each result in its own nullable slot. Writing reverses this: __typename first, then the fields
 * of each non-null slot, inline in the same object.
 */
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
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingUpdateMutation

object UpdatePrivacySettingAdapters {

    object DataAdapter : Adapter<NpgPrivacySettingUpdateMutation.Data> {
        private val names: List<String> = listOf(
            "ngpPlayerPrivacy_updatePrivacySetting"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NpgPrivacySettingUpdateMutation.Data {
            var ngpPlayerPrivacy_updatePrivacySetting: NpgPrivacySettingUpdateMutation.NgpPlayerPrivacy_updatePrivacySetting? = null

            // The labelled loop ends only when selectName returns -1 at the end of the object. Any
            // key other than the listed one is skipped by selectName.
            loop@ while (true) {
                when (reader.selectName(names)) {
                    // obj(true) consumes the payload's braces and buffers it so that the nested
                    // adapter can rewind. No nullable() wrapper is used, so a JSON null here is
                    // not accepted.
                    0 -> ngpPlayerPrivacy_updatePrivacySetting = UpdatePrivacySettingAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing ngpPlayerPrivacy_updatePrivacySetting goes to missingField instead of staying
            // null, unlike the submit mutation's data field.
            return NpgPrivacySettingUpdateMutation.Data(
                ngpPlayerPrivacy_updatePrivacySetting = ngpPlayerPrivacy_updatePrivacySetting
                    ?: missingField(reader, "ngpPlayerPrivacy_updatePrivacySetting")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NpgPrivacySettingUpdateMutation.Data) {
            writer.name("ngpPlayerPrivacy_updatePrivacySetting")
            // obj(true) writes the enclosing braces around the fields that
            // UpdatePrivacySettingAdapter emits. No null handling is applied, so the field must be
            // non-null.
            UpdatePrivacySettingAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayerPrivacy_updatePrivacySetting)
        }
    }

    object UpdatePrivacySettingAdapter : Adapter<NpgPrivacySettingUpdateMutation.NgpPlayerPrivacy_updatePrivacySetting> {
        private val names: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NpgPrivacySettingUpdateMutation.NgpPlayerPrivacy_updatePrivacySetting {
            var __typename: String? = null

            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Checked before the type conditions so that they compare a non-null type name. Here a
            // missing value throws IllegalStateException rather than calling missingField.
            __typename ?: throw IllegalStateException("__typename was not found")

            var onNGPPlayerPrivacy_UpdatePrivacySettingSuccess: NpgPrivacySettingUpdateMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess? = null

            var onNGPPlayerPrivacy_UpdatePrivacySettingError: NpgPrivacySettingUpdateMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingError? = null
            
            // The two checks are independent, so neither, one or both of onNGPPlayerPrivacy_UpdatePrivacySettingSuccess and onNGPPlayerPrivacy_UpdatePrivacySettingError may end
            // up set.
            if (possibleTypes("NGPPlayerPrivacy_UpdatePrivacySettingSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // Reading __typename consumed the object's fields, so the buffered object is
                // restarted. With __typename NGPPlayerPrivacy_UpdatePrivacySettingSuccess, this
                // check is true and the next is false, so only the success slot is filled.
                reader.rewind()
                onNGPPlayerPrivacy_UpdatePrivacySettingSuccess = SuccessAdapter.fromJson(reader, customScalarAdapters)
            }
            // With __typename NGPPlayerPrivacy_UpdatePrivacySettingError, only this check is true
            // and ErrorAdapter reads description.
            if (possibleTypes("NGPPlayerPrivacy_UpdatePrivacySettingError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // The object is rewound again because a matching success branch would already have
                // read to the end of it.
                reader.rewind()
                onNGPPlayerPrivacy_UpdatePrivacySettingError = ErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            // A __typename that matches neither condition still yields an object, with both slots
            // null and __typename kept as read.
            return NpgPrivacySettingUpdateMutation.NgpPlayerPrivacy_updatePrivacySetting(
                __typename = __typename,
                onNGPPlayerPrivacy_UpdatePrivacySettingSuccess = onNGPPlayerPrivacy_UpdatePrivacySettingSuccess,
                onNGPPlayerPrivacy_UpdatePrivacySettingError = onNGPPlayerPrivacy_UpdatePrivacySettingError
            )
        }

        /**
         * onNGPPlayerPrivacy_UpdatePrivacySettingSuccess and onNGPPlayerPrivacy_UpdatePrivacySettingError are written after __typename with no name of their own; a null one is
         * skipped.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NpgPrivacySettingUpdateMutation.NgpPlayerPrivacy_updatePrivacySetting) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // If both slots are set, the success fields are written before the error fields in the
            // same object.
            if (value.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess != null) {
                SuccessAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess)
            }


            if (value.onNGPPlayerPrivacy_UpdatePrivacySettingError != null) {
                ErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_UpdatePrivacySettingError)
            }
        }
    }

    object SuccessAdapter : Adapter<NpgPrivacySettingUpdateMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess> {
        private val names: List<String> = listOf(
            "setting"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NpgPrivacySettingUpdateMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess {
            var value: String? = null

            // The reader starts at the beginning of the rewound object, so __typename is met again
            // and skipped by selectName as an unlisted key.
            loop@ while (true) {
                when (reader.selectName(names)) {
                    // StringAdapter is non-null, so a JSON null setting fails instead of being
                    // stored.
                    0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing setting goes to missingField rather than being left null.
            return NpgPrivacySettingUpdateMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess(
                setting = value ?: missingField(reader, "setting")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NpgPrivacySettingUpdateMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess) {
            // setting is written as a bare pair into the object the caller opened, after
            // __typename.
            writer.name("setting")
            StringAdapter.toJson(writer, customScalarAdapters, value.setting)
        }
    }

    object ErrorAdapter : Adapter<NpgPrivacySettingUpdateMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingError> {
        private val names: List<String> = listOf(
            "description"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NpgPrivacySettingUpdateMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingError {
            var description: String? = null

            // As in SuccessAdapter, __typename in the rewound object is skipped and only
            // description is captured.
            loop@ while (true) {
                when (reader.selectName(names)) {
                    // NullableStringAdapter accepts a JSON null, and a missing key also leaves
                    // description null. Neither case throws, unlike setting.
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return NpgPrivacySettingUpdateMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingError(
                description = description
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NpgPrivacySettingUpdateMutation.OnNGPPlayerPrivacy_UpdatePrivacySettingError) {
            writer.name("description")
            // A null description is written as a JSON null, so the key appears even when there is
            // no value.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }
}
