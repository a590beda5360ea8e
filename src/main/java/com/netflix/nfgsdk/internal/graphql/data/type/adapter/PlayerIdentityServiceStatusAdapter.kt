/*
 * Writes a PlayerIdentityServiceStatus as GraphQL input JSON, and it cannot be parsed back. Eight
 * optional fields are visited in a fixed order, and each produces a key only when its Optional is
 * Present, so the output holds between zero and eight keys. Strings and booleans use the nullable
 * built-in adapters, and interactionType is handed to DeviceBatteryMetrics.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityServiceStatus

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PlayerIdentityServiceStatusAdapter : Adapter<PlayerIdentityServiceStatus> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PlayerIdentityServiceStatus {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Example: if only gameId = Present("g1") and reason = Present(null) are set, the output is
     * "gameId":"g1","reason":null and every other key is left out.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerIdentityServiceStatus,
    ) {
        // Each block tests for Present first because present() accepts only Optional.Present, and
        // the smart cast then lets the field be passed directly.
        if (value.gameId is Optional.Present) {
            writer.name("gameId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gameId)
        }
        if (value.playerProfileId is Optional.Present) {
            writer.name("playerProfileId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.playerProfileId)
        }
        if (value.playerUCID is Optional.Present) {
            writer.name("playerUCID")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.playerUCID)
        }
        if (value.gameHandle is Optional.Present) {
            writer.name("gameHandle")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gameHandle)
        }
        if (value.reason is Optional.Present) {
            writer.name("reason")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.reason)
        }
        // NullableBooleanAdapter lets Present(null) write JSON null instead of true or false.
        if (value.isInappropriateBehavior is Optional.Present) {
            writer.name("isInappropriateBehavior")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isInappropriateBehavior)
        }
        if (value.isInappropriateGameHandle is Optional.Present) {
            writer.name("isInappropriateGameHandle")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isInappropriateGameHandle)
        }
        // Unlike the fields above, this one gets no nullable wrapper here: DeviceBatteryMetrics is
        // used as it is, wrapped only in present.
        if (value.interactionType is Optional.Present) {
            writer.name("interactionType")
            DeviceBatteryMetrics.present().toJson(
                writer,
                customScalarAdapters,
                value.interactionType,
            )
        }
    }
}
