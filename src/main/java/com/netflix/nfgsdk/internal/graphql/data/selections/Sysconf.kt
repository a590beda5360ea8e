/*
 * Holds the compiled selection tree for a mutation rooted at the non-null revokePushConsent field,
 * whose infos list selects only a nullable success flag per entry. CompositeMetrics() returns the
 * root list. The lists are declared innermost first because an object's properties are initialized
 * in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.NotificationSource
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation

object Sysconf {
    private val successFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("success", GraphQLBoolean.type).build()
    )

    private val infosFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("infos", ErrorType.putMetric.set().list()).selections(successFields).build()
    )

    private val revokePushConsentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("revokePushConsent", NotificationSource.putMetric.getMetric().notNull()).arguments(listOf(
            CompiledArgument.Builder(Mutation.revokeArg).value(mapOf("token" to CompiledVariable("pushDeviceToken"), "osType" to "ANDROID")).build()
        )).selections(infosFields).build()
    )

    /** Selections of the operation's root field. */
    @JvmStatic
    fun CompositeMetrics(): List<CompiledSelection> {
        return revokePushConsentFields
    }
}
