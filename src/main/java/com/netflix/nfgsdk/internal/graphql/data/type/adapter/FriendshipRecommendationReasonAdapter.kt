/*
 * Maps FriendshipRecommendationReason to and from a bare JSON string, using its raw value on both
 * sides.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipRecommendationReason

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object FriendshipRecommendationReasonAdapter : Adapter<FriendshipRecommendationReason> {
    /**
     * The !! turns a null result from nextString into a NullPointerException, so fromRawValue only
     * ever receives a non-null string.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FriendshipRecommendationReason = FriendshipRecommendationReason.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FriendshipRecommendationReason,
    ) {
        writer.value(value.rawValue)
    }
}
