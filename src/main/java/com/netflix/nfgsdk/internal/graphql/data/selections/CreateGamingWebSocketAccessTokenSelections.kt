/*
 * Lists, as Apollo compiled selections, the fields read from the
 * ngpCreateGamingWebSocketAccessToken mutation result. The root field takes one argument from the
 * operation variable mslMasterTokenCbor. Its result is split by __typename into success and
 * failure fragments. Private lists are declared leaf first, because an object initializes its
 * properties in declaration order. The getter returns the same root list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.RequestQueue
import com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation

/** Compiled selection set of the ngpCreateGamingWebSocketAccessToken mutation. */
object CreateGamingWebSocketAccessTokenSelections {
    /**
     * Both success fields are wrapped in notNull, so a response missing gamingWebSocketAccessToken
     * or nonceB64 fails to parse instead of yielding nulls.
     */
    private val successFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("gamingWebSocketAccessToken", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("nonceB64", GraphQLString.type.notNull()).build(),
    )

    private val failureFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("reason", RequestResourceLocationType.reasonType.notNull()).build(),
    )

    /**
     * Each fragment lists only its own type, so the __typename of a response decides which
     * branch's fields apply to it.
     */
    private val resultSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPCreateGamingWebSocketAccessTokenSuccess", listOf("NGPCreateGamingWebSocketAccessTokenSuccess"))
            .selections(successFields).build(),
        CompiledFragment.Builder("NGPCreateGamingWebSocketAccessTokenFailure", listOf("NGPCreateGamingWebSocketAccessTokenFailure"))
            .selections(failureFields).build(),
    )

    private val mutationFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpCreateGamingWebSocketAccessToken", RequestQueue.definition.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(Mutation.mslMasterTokenB64Arg)
                        .value(CompiledVariable("mslMasterTokenCbor")).build(),
                ),
            ).selections(resultSelections)
            .build(),
    )

    @JvmStatic
    val selections: List<CompiledSelection> get() = mutationFields
}
