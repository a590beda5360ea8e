package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkDispatcherNetworkDispatcherListener
import com.netflix.nfgsdk.internal.graphql.data.type.fromLibcore
import com.netflix.nfgsdk.internal.graphql.data.type.getPriority
import com.netflix.nfgsdk.internal.graphql.data.type.setProgressiveRequestListener

public object DeviceBatteryMetrics {
    private val confirm: List<u_2>

    init {
        val accountFields = listOf<u_2>(
            o_2.a_2(
                "__typename",
                q_2.b(NetworkDispatcherNetworkDispatcherListener.diff.CompositeMetrics())
            ).c(),
            p_2.a_2(
                "Account",
                listOf("Account")
            ).b(com.netflix.nfgsdk.internal.graphql.data.fragment.fields.CompositeMetrics.CompositeMetrics()).a()
        )
        val signupFlowFields = listOf<u_2>(
            o_2.a_2(
                "__typename",
                q_2.b(NetworkDispatcherNetworkDispatcherListener.diff.CompositeMetrics())
            ).c(),
            p_2.a_2(
                "NGPSignupFlowState",
                listOf("NGPSignupFlowState")
            ).b(com.netflix.nfgsdk.internal.graphql.data.fragment.fields.rewind.getMetric()).a(),
            o_2.a_2(
                "account",
                fromLibcore.set.putMetric()
            ).d(accountFields).c()
        )
        confirm = listOf(
            o_2.a_2(
                "ngpSignupAccountConfirm",
                setProgressiveRequestListener.diff.putMetric()
            ).b(
                listOf(
                    n_2.a_2(getPriority.getMetric.getPath()).b(
                        w_2("fields")
                    ).a(),
                    n_2.a_2(getPriority.getMetric.CpuFrequencyMetricsCollector()).b(
                        w_2("flowKey")
                    ).a()
                )
            ).d(signupFlowFields).c()
        )
    }

    /** Returns the compiled selection list of the "ngpSignupAccountConfirm" operation */
    @JvmStatic
    public fun CompositeMetrics(): List<u_2> = confirm
}
