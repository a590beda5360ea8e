/*
 * Prebuilds, in init, the selection for the ngpCurrentPlayer field. When __typename is
 * NGPCurrentPlayer, the result gives an ID field and a list of blocks, each with a createdAt time
 * and a player whose NGPPlayer fragment reuses PlayerFieldsSelections.root. The lists are built
 * from the innermost level outward, since each is handed to its parent's selections, and
 * putMetric() returns the result.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayerMetric
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerBlockType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.Player
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFieldsSelections

/** Selection fields of the "ngpCurrentPlayer" GraphQL operation */
public object CpuMetricsCollectorInitializer {
    private val ngpCurrentPlayer: List<CompiledSelection>

    init {
        val ngpPlayerFields = listOf<CompiledSelection>(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder(
                "NGPPlayer",
                listOf("NGPPlayer")
            ).selections(PlayerFieldsSelections.root).build()
        )

        // Both fields are required: a null in either nulls its block, and because list items are
        // non-null, that null spreads past blocks to the parent object.
        val blockPlayerFields = listOf(
            CompiledField.Builder("createdAt", DateTime.type.notNull()).build(),
            CompiledField.Builder("player", Player.type.notNull()).selections(ngpPlayerFields).build()
        )

        // blocks is a non-null list of non-null items; an empty list is still valid.
        val blockFields = listOf(
            CompiledField.Builder("", GraphQLID.type.notNull()).build(),
            CompiledField.Builder("blocks", PlayerBlockType.metric.notNull().list().notNull()).selections(blockPlayerFields).build()
        )

        val currentPlayerFields = listOf<CompiledSelection>(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("NGPCurrentPlayer", listOf("NGPCurrentPlayer")).selections(blockFields).build()
        )

        // This is the root field, and its type is not wrapped in notNull, so the whole result may
        // be null.
        val createdAtField = CompiledField.Builder("ngpCurrentPlayer", CurrentPlayerMetric.metric).selections(currentPlayerFields).build()

        ngpCurrentPlayer = listOf(createdAtField)
    }

    /** Returns the compiled selection list of the operation */
    @JvmStatic
    public fun putMetric(): List<CompiledSelection> = ngpCurrentPlayer
}
