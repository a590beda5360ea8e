package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkDispatcher
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkDispatcherNetworkDispatcherListener
import com.netflix.nfgsdk.internal.graphql.data.type.getCache
import com.netflix.nfgsdk.internal.graphql.data.type.parseCharset
import com.netflix.nfgsdk.internal.graphql.data.type.removeNetworkDispatcherListener
import com.netflix.nfgsdk.internal.graphql.data.type.writeHeader

/** Selection fields of the "ngpCurrentPlayer" GraphQL operation */
public object CpuMetricsCollectorInitializer {
    private val ngpCurrentPlayer: List<u_2>

    init {
        val ngpPlayerFields = listOf<u_2>(
            o_2.a_2("__typename", q_2.b(NetworkDispatcherNetworkDispatcherListener.diff.CompositeMetrics())).c(),
            p_2.a_2(
                "NGPPlayer",
                listOf("NGPPlayer")
            ).b(com.netflix.nfgsdk.internal.graphql.data.fragment.fields.start.putMetric()).a()
        )

        val blockPlayerFields = listOf(
            o_2.a_2("createdAt", q_2.b(NetworkDispatcher.CompositeMetrics.getMetric())).c(),
            o_2.a_2("player", q_2.b(writeHeader.CompositeMetrics.CompositeMetrics())).d(ngpPlayerFields).c()
        )

        val blockFields = listOf(
            o_2.a_2("", q_2.b(removeNetworkDispatcherListener.putMetric.CompositeMetrics())).c(),
            o_2.a_2("blocks", q_2.b(q_2.a(q_2.b(parseCharset.diff.diff())))).d(blockPlayerFields).c()
        )

        val currentPlayerFields = listOf<u_2>(
            o_2.a_2("__typename", q_2.b(NetworkDispatcherNetworkDispatcherListener.diff.CompositeMetrics())).c(),
            p_2.a_2("NGPCurrentPlayer", listOf("NGPCurrentPlayer")).b(blockFields).a()
        )

        val createdAtField = o_2.a_2("ngpCurrentPlayer", getCache.set.putMetric()).d(currentPlayerFields).c()

        ngpCurrentPlayer = listOf(createdAtField)
    }

    /** Returns the compiled selection list of the operation */
    @JvmStatic
    public fun putMetric(): List<u_2> = ngpCurrentPlayer
}
