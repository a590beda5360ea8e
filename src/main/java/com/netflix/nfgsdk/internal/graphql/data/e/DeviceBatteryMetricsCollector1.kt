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

public object DeviceBatteryMetricsCollector1 {
    private val registration: List<u_2>

    init {
        val typename = "__typename"

        val signupFlowStateType = "NGPSignupFlowState"

        val signupFlowStateFields = listOf<u_2>(
            o_2.a_2(
                typename,
                q_2.b(NetworkDispatcherNetworkDispatcherListener.diff.CompositeMetrics())
            ).c(),
            p_2.a_2(
                signupFlowStateType,
                listOf(signupFlowStateType)
            ).b(com.netflix.nfgsdk.internal.graphql.data.fragment.fields.rewind.getMetric()).a()
        )

        registration = listOf(
            o_2.a_2(
                "ngpSignupRegistrationSubmit",
                setProgressiveRequestListener.diff.putMetric()
            ).b(
                listOf(
                    n_2.a_2(
                        getPriority.getMetric.Utilities()
                    ).b(
                        w_2("fields")
                    ).a(),
                    n_2.a_2(
                        getPriority.getMetric.SystemMetricsLogger()
                    ).b(
                        w_2("flowKey")
                    ).a(),
                    n_2.a_2(
                        getPriority.getMetric.simpleArrayMapEquals()
                    ).b(
                        w_2("isTrialOnly")
                    ).a()
                )
            ).d(signupFlowStateFields).c()
        )
    }

    /** Returns the compiled selection list of the "ngpSignupRegistrationSubmit" operation */
    @JvmStatic
    public fun diff(): List<u_2> = registration
}
