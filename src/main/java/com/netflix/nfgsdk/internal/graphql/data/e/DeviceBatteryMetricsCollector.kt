package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkDispatcherNetworkDispatcherListener
import com.netflix.nfgsdk.internal.graphql.data.type.getPriority
import com.netflix.nfgsdk.internal.graphql.data.type.setProgressiveRequestListener

public object DeviceBatteryMetricsCollector {
    private val registeredGuestToCurrentMember: List<u_2>

    init {
        val signupFlowFields = listOf<u_2>(
            o_2.a_2(
                "__typename",
                q_2.b(NetworkDispatcherNetworkDispatcherListener.diff.CompositeMetrics())
            ).c(),
            p_2.a_2(
                "NGPSignupFlowState",
                listOf("NGPSignupFlowState")
            ).b(com.netflix.nfgsdk.internal.graphql.data.fragment.fields.rewind.getMetric()).a()
        )
        registeredGuestToCurrentMember = listOf(
            o_2.a_2(
                "ngpRegisteredGuestToCurrentMember",
                setProgressiveRequestListener.diff.putMetric()
            ).b(
                listOf(
                    n_2.a_2(getPriority.getMetric.copyArrayInto()).b(
                        mapOf("locale" to w_2("locale"))
                    ).a()
                )
            ).d(signupFlowFields).c()
        )
    }

    /** Returns the compiled selection list of the "ngpRegisteredGuestToCurrentMember" operation */
    @JvmStatic
    public fun diff(): List<u_2> = registeredGuestToCurrentMember
}
