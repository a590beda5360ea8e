package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityServiceStatus

import t2.f_2
import t2.g_2

/**
 * Write-only adapter for eight optional fields. Only the ones set to Optional.Present reach the
 * output, so an all-absent value serializes with no fields.
 */
object PlayerIdentityServiceStatusAdapter : Adapter<PlayerIdentityServiceStatus> {
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: CustomScalarAdapters,
    ): PlayerIdentityServiceStatus {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerIdentityServiceStatus,
    ) {
        // Five string-typed fields share the same adapter chain; the two flags below use a
        // different one.
        if (value.gameId is Optional.Present) {
            writer.name("gameId")
            Adapters.e(Adapters.i).b(writer, customScalarAdapters, value.gameId)
        }
        if (value.playerProfileId is Optional.Present) {
            writer.name("playerProfileId")
            Adapters.e(Adapters.i).b(writer, customScalarAdapters, value.playerProfileId)
        }
        if (value.playerUCID is Optional.Present) {
            writer.name("playerUCID")
            Adapters.e(Adapters.i).b(writer, customScalarAdapters, value.playerUCID)
        }
        if (value.gameHandle is Optional.Present) {
            writer.name("gameHandle")
            Adapters.e(Adapters.i).b(writer, customScalarAdapters, value.gameHandle)
        }
        if (value.reason is Optional.Present) {
            writer.name("reason")
            Adapters.e(Adapters.i).b(writer, customScalarAdapters, value.reason)
        }
        // The two flags are handled independently, so either one may be sent without the other.
        if (value.isInappropriateBehavior is Optional.Present) {
            writer.name("isInappropriateBehavior")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.isInappropriateBehavior)
        }
        if (value.isInappropriateGameHandle is Optional.Present) {
            writer.name("isInappropriateGameHandle")
            Adapters.e(Adapters.l).b(writer, customScalarAdapters, value.isInappropriateGameHandle)
        }
        // interactionType is written last, through DeviceBatteryMetrics, and only when Present.
        if (value.interactionType is Optional.Present) {
            writer.name("interactionType")
            Adapters.e(Adapters.b(DeviceBatteryMetrics)).b(
                writer,
                customScalarAdapters,
                value.interactionType,
            )
        }
    }
}
