package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.CreateGamingWebSocketAccessTokenResult
import com.netflix.nfgsdk.internal.graphql.data.type.GamingWebSocketAccessTokenFailureReason
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation

/** Compiled selection set of the ngpCreateGamingWebSocketAccessToken mutation. */
object CreateGamingWebSocketAccessTokenSelections {
    private val successFields: List<u_2> = listOf(
        o_2.a_2("gamingWebSocketAccessToken", q_2.b(GraphQLString.type())).c(),
        o_2.a_2("nonceB64", q_2.b(GraphQLString.type())).c(),
    )

    private val failureFields: List<u_2> = listOf(
        o_2.a_2("reason", q_2.b(GamingWebSocketAccessTokenFailureReason.type())).c(),
    )

    /**
     * __typename is selected alongside the success and failure branches so the two result types
     * can be told apart in the response.
     */
    private val resultSelections: List<u_2> = listOf(
        o_2.a_2("__typename", q_2.b(GraphQLString.type())).c(),
        p_2.a_2("NGPCreateGamingWebSocketAccessTokenSuccess", listOf("NGPCreateGamingWebSocketAccessTokenSuccess"))
            .b(successFields).a(),
        p_2.a_2("NGPCreateGamingWebSocketAccessTokenFailure", listOf("NGPCreateGamingWebSocketAccessTokenFailure"))
            .b(failureFields).a(),
    )

    /**
     * Declared after resultSelections because object properties initialize top to bottom; moved
     * above it, this would read a null list.
     */
    private val mutationFields: List<u_2> = listOf(
        o_2.a_2("ngpCreateGamingWebSocketAccessToken", q_2.b(CreateGamingWebSocketAccessTokenResult.type()))
            .b(
                listOf(
                    n_2.a_2(Mutation.createGamingWebSocketAccessTokenArgument())
                        .b(w_2("mslMasterTokenCbor")).a(),
                ),
            ).d(resultSelections)
            .c(),
    )

    @JvmStatic
    val selections: List<u_2> get() = mutationFields
}
