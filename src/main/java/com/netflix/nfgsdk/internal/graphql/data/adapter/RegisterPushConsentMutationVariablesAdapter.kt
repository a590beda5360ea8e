/*
 * Serializes the push consent registration mutation's variables. The device token, app version and
 * SDK version go out as JSON strings, then five notification flags as JSON booleans, each key
 * followed at once by its value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation

/**
 * Writes the variables in a fixed key order into an object the caller has already opened.
 * StringAdapter and BooleanAdapter take non-null values, so all eight keys are always written.
 */
object RegisterPushConsentMutationVariablesAdapter {
    @JvmStatic
    fun serializeVariables(
        writer: JsonWriter,
        number: RegisterPushConsentMutation,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.name("pushDeviceToken")
        StringAdapter.toJson(writer, customScalarAdapters, number.pushDeviceToken)
        writer.name("appVersion")
        StringAdapter.toJson(writer, customScalarAdapters, number.appVersion)
        writer.name("sdkVersion")
        StringAdapter.toJson(writer, customScalarAdapters, number.sdkVersion)
        writer.name("isEasyModeEnabled")
        // Flags are sent whatever their value, so a disabled option appears as false rather than
        // missing. For example, all five options off gives five false entries.
        BooleanAdapter.toJson(writer, customScalarAdapters, number.isEasyModeEnabled)
        writer.name("isAlertEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, number.isAlertEnabled)
        writer.name("isBadgeEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, number.isBadgeEnabled)
        writer.name("isSoundEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, number.isSoundEnabled)
        writer.name("isVibrateEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, number.isVibrateEnabled)
    }
}
