/*
 * Holds the compiled selection tree for an operation whose root field is ngpSSOLogin, built
 * bottom-up from private lists so each parent can nest the list declared above it. The root takes
 * the ssoToken variable and returns a union whose __typename picks the branch. A success reads the
 * non-null account through the CompositeMetrics fragment selections. A failure reads a non-null
 * cause plus an optional localizedString, whose value takes the locale variable.
 * CompositeMetrics() hands the finished root list to callers.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PoolingByteArrayOutputStream
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressiveNetworkResponse
import com.netflix.nfgsdk.internal.graphql.data.type.getPostBody
import com.netflix.nfgsdk.internal.graphql.data.type.getPriority

object ProcFileReaderParseException {
    /**
     * Kotlin initializes an object's properties from top to bottom, so these lists must stay
     * declared before the lists that nest them; moving one below its user leaves null inside the
     * parent's selections.
     */
    private val accountFragmentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Account", listOf("Account")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CompositeMetrics.CompositeMetrics()).build()
    )

    private val accountFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", com.netflix.nfgsdk.internal.graphql.data.type.fromLibcore.set.putMetric().notNull()).selections(accountFragmentFields).build()
    )

    private val localeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", GraphQLString.type).arguments(listOf(
            CompiledArgument.Builder(getPostBody.diff.set()).value(CompiledVariable("locale")).build())).build()
    )

    private val causeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("cause", PoolingByteArrayOutputStream.getMetric.putMetric().notNull()).build(),
        CompiledField.Builder("localizedString", getPostBody.diff.putMetric()).selections(localeFields).build()
    )

    /**
     * When the response's __typename is NGPSSOLoginFailure, only the second fragment's type
     * condition matches, so causeFields are read and accountFields are skipped.
     */
    private val ssoLoginFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPSSOLoginSuccess", listOf("NGPSSOLoginSuccess")).selections(accountFields).build(),
        CompiledFragment.Builder("NGPSSOLoginFailure", listOf("NGPSSOLoginFailure")).selections(causeFields).build()
    )

    private val ssoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpSSOLogin", ProgressiveNetworkResponse.getMetric.set()).arguments(listOf(
            CompiledArgument.Builder(getPriority.getMetric.hasNext()).value(CompiledVariable("ssoToken")).build())).selections(ssoLoginFields).build()
    )

    /** Selections of the operation's root field. */
    @JvmStatic
    fun CompositeMetrics(): List<CompiledSelection> {
        return ssoFields
    }
}
