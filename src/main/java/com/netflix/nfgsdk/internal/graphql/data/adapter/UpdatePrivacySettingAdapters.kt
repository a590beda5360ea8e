package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.l_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingMutation
import t2.f_2
import t2.g_2

object UpdatePrivacySettingAdapters {

    object DataAdapter : a_2<UpdatePrivacySettingMutation.Data> {
        private val names: List<String> = listOf(
            "ngpPlayerPrivacy_updatePrivacySetting"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): UpdatePrivacySettingMutation.Data {
            var ngpPlayerPrivacy_updatePrivacySetting: UpdatePrivacySettingMutation.UpdatePrivacySetting? = null

            loop@ while (true) {
                when (reader.l0(names)) {
                    0 -> ngpPlayerPrivacy_updatePrivacySetting = b_2.c(UpdatePrivacySettingAdapter, true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing ngpPlayerPrivacy_updatePrivacySetting goes to f_2.a instead of staying
            // null, unlike the submit mutation's data field.
            return UpdatePrivacySettingMutation.Data(
                updatePrivacySetting = ngpPlayerPrivacy_updatePrivacySetting
                    ?: com.apollographql.apollo.api.f_2.a(reader, "ngpPlayerPrivacy_updatePrivacySetting")
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: UpdatePrivacySettingMutation.Data) {
            writer.name("ngpPlayerPrivacy_updatePrivacySetting")
            b_2.c(UpdatePrivacySettingAdapter, true).toJson(writer, customScalarAdapters, value.updatePrivacySetting)
        }
    }

    /**
     * This object's own listed field is only __typename; the rest of its content comes from the
     * fragment adapters whose type name matches.
     */
    object UpdatePrivacySettingAdapter : a_2<UpdatePrivacySettingMutation.UpdatePrivacySetting> {
        private val names: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): UpdatePrivacySettingMutation.UpdatePrivacySetting {
            var __typename: String? = null

            loop@ while (true) {
                when (reader.l0(names)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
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
            if (l_2.b(l_2.e("NGPPlayerPrivacy_UpdatePrivacySettingSuccess"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.i()
                success = SuccessAdapter.fromJson(reader, customScalarAdapters)
            }
            if (l_2.b(l_2.e("NGPPlayerPrivacy_UpdatePrivacySettingError"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.i()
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
        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: UpdatePrivacySettingMutation.UpdatePrivacySetting) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            if (value.success != null) {
                SuccessAdapter.toJson(writer, customScalarAdapters, value.success)
            }


            if (value.error != null) {
                ErrorAdapter.toJson(writer, customScalarAdapters, value.error)
            }
        }
    }

    object SuccessAdapter : a_2<UpdatePrivacySettingMutation.Success> {
        private val names: List<String> = listOf(
            "setting"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): UpdatePrivacySettingMutation.Success {
            var value: String? = null

            loop@ while (true) {
                when (reader.l0(names)) {
                    0 -> value = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing setting goes to f_2.a rather than being left null.
            return UpdatePrivacySettingMutation.Success(
                setting = value ?: com.apollographql.apollo.api.f_2.a(reader, "setting")
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: UpdatePrivacySettingMutation.Success) {
            writer.name("setting")
            b_2.a.toJson(writer, customScalarAdapters, value.setting)
        }
    }

    object ErrorAdapter : a_2<UpdatePrivacySettingMutation.Error> {
        private val names: List<String> = listOf(
            "description"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: x_2): UpdatePrivacySettingMutation.Error {
            var description: String? = null

            loop@ while (true) {
                when (reader.l0(names)) {
                    0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // description may stay null; unlike setting, a missing value is accepted.
            return UpdatePrivacySettingMutation.Error(
                description = description
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: UpdatePrivacySettingMutation.Error) {
            writer.name("description")
            b_2.i.toJson(writer, customScalarAdapters, value.description)
        }
    }
}
