/*
 * Holds a prebuilt two-field selection, a required __typename and a nullable string value, which
 * putMetric() returns as the same list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object SystemMetricsLoggerDelegate {
    private val listenerType = GraphQLString.Companion
    /**
     * A null __typename nulls the enclosing object, while value may be null on its own.
     */
    private val valueFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            listenerType.type.notNull()
        ).build(),
        CompiledField.Builder(
            "value",
            listenerType.type
        ).build(),
    )

    @JvmStatic
    @JvmName("putMetric")
    fun putMetric(): List<CompiledSelection> = valueFields
}
