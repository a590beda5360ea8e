/*
 * Prebuilds, in init, the selection for the ngpSignupAccountConfirm field, which takes two
 * arguments bound to the operation variables fields and flowKey. The result requests __typename,
 * the NGPSignupFlowState fragment built from rewind.getMetric(), and an account field whose
 * Account fragment uses CompositeMetrics.CompositeMetrics(). Inner lists are built before the
 * outer ones that embed them, and CompositeMetrics() returns the finished list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.fromLibcore
import com.netflix.nfgsdk.internal.graphql.data.type.getPriority
import com.netflix.nfgsdk.internal.graphql.data.type.setProgressiveRequestListener

public object DeviceBatteryMetrics {
    /**
     * Assigned once in init and shared by every caller.
     */
    private val confirm: List<CompiledSelection>

    init {
        // These fields apply only when the account's __typename is Account.
        val accountFields = listOf<CompiledSelection>(
            CompiledField.Builder(
                "__typename",
                GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                "Account",
                listOf("Account")
            ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.fields.CompositeMetrics.CompositeMetrics()).build()
        )
        // account sits beside the fragment, not inside it, so it is requested whatever the
        // result's concrete type.
        val signupFlowFields = listOf<CompiledSelection>(
            CompiledField.Builder(
                "__typename",
                GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                "NGPSignupFlowState",
                listOf("NGPSignupFlowState")
            ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.fields.rewind.getMetric()).build(),
            CompiledField.Builder(
                "account",
                fromLibcore.set.putMetric()
            ).selections(accountFields).build()
        )
        // Operations using this must declare both fields and flowKey, since each argument binds to
        // the variable of that name.
        confirm = listOf(
            CompiledField.Builder(
                "ngpSignupAccountConfirm",
                setProgressiveRequestListener.diff.putMetric()
            ).arguments(
                listOf(
                    CompiledArgument.Builder(getPriority.getMetric.getPath()).value(
                        CompiledVariable("fields")
                    ).build(),
                    CompiledArgument.Builder(getPriority.getMetric.CpuFrequencyMetricsCollector()).value(
                        CompiledVariable("flowKey")
                    ).build()
                )
            ).selections(signupFlowFields).build()
        )
    }

    /** Returns the compiled selection list of the "ngpSignupAccountConfirm" operation */
    @JvmStatic
    public fun CompositeMetrics(): List<CompiledSelection> = confirm
}
