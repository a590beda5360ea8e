package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipRecommendationReason

import t2.f_2
import t2.g_2

/**
 * Enum adapter that works both ways, mapping to and from rawValue. Writing and then reading gives
 * back the same string.
 */
object FriendshipRecommendationReasonAdapter : Adapter<FriendshipRecommendationReason> {
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: CustomScalarAdapters,
    ): FriendshipRecommendationReason = FriendshipRecommendationReason.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: FriendshipRecommendationReason,
    ) {
        writer.value(value.rawValue)
    }
}
