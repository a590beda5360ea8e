/*
 * Defines an Apollo query that resolves a shared link URL into its context. A success result
 * carries the link's optional sender player and payload; two error results each carry a developer
 * message. serializeVariables hands the url to a separate variables adapter. The response adapter
 * fills exactly one of three typed branches according to the returned __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLinkSharingGetLinkContextQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLinkSharingGetLinkContextQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.selections.GetLinkContextSelections

/**
 * As a data class, equals and hashCode come from url. Two queries compare equal only when they
 * target the same link.
 */
data class NgpLinkSharingGetLinkContextQuery(
    val url: String
) : Query<NgpLinkSharingGetLinkContextQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = "bf99f578-4c00-486b-8a8a-099f6aa811c3"

    override fun name(): String = "NgpLinkSharingGetLinkContext"

    override fun serializeVariables(
        writer: JsonWriter,
        variables: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Passes this query so the adapter can write url as the $url variable, which the document
        // declares as a non-null String.
        NgpLinkSharingGetLinkContextQuery_VariablesAdapter.serializeVariables(
            writer,
            this, variables)
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the field adapter so the Data fields are read from inside a JSON object.
        return NgpLinkSharingGetLinkContextQuery_ResponseAdapter.Data.obj()
    }

    /**
     * The root selection is the single getLinkContext field, matching the one top-level field in
     * OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
            .selections(GetLinkContextSelections.getLinkContext)
            .build()

    data class Data(
        val ngpLinks_getLinkContext: NgpLinks_getLinkContext?
    ) : Query.Data

    /**
     * __typename decides which on* property is set: the branch whose type matches is filled and
     * the other two stay null. If the type matches none of the three, all of them are null.
     */
    data class NgpLinks_getLinkContext(
        val __typename: String,
        val onNGPLinks_GetLinkContextSuccess: OnNGPLinks_GetLinkContextSuccess?,
        val onNGPLinks_LinkNotFoundError: OnNGPLinks_LinkNotFoundError?,
        val onNGPLinks_LinkError: OnNGPLinks_LinkError?
    )

    /**
     * This class has the same shape as OnNGPLinks_LinkError, so callers tell a missing link from
     * other link errors by which property is non-null.
     */
    data class OnNGPLinks_LinkNotFoundError(
        val developerMessage: String?
    )

    data class OnNGPLinks_LinkError(
        val developerMessage: String?
    )

    data class OnNGPLinks_GetLinkContextSuccess(
        val link: Link
    )

    /**
     * A successful lookup can still lack a player or a payload, since both are nullable.
     */
    data class Link(
        val player: Player?,
        val payload: String?
    )

    /**
     * player fields are read from the same JSON object as __typename, through the shared
     * playerFields fragment.
     */
    data class Player(
        val __typename: String,
        val playerFields: PlayerFields
    )

    /**
     * Each $ in the literal is escaped so Kotlin keeps $url as GraphQL variable syntax instead of
     * treating it as string interpolation.
     */
    companion object {
        /**
         * The minimized GraphQL document.
         * The un-minimized version is:
         *
         * query NgpLinkSharingGetLinkContext($url: String!) {
         *   ngpLinks_getLinkContext(url: $url) {
         *     __typename
         *     ... on NGPLinks_GetLinkContextSuccess {
         *       link {
         *         player {
         *           __typename
         *           ...playerFields
         *         }
         *         payload
         *       }
         *     }
         *     ... on NGPLinks_LinkNotFoundError {
         *       developerMessage
         *     }
         *     ... on NGPLinks_LinkError {
         *       developerMessage
         *     }
         *   }
         * }  fragment playerFields on NGPPlayer {
         *   id
         *   publicIdentity {
         *     handle {
         *       fullHandle
         *     }
         *   }
         *   profileIcon(input: { size: SQUARE_320 }) {
         *     __typename
         *     ... on NGPPlayer_ProfileIcon {
         *       url
         *     }
         *     ... on NGPPlayer_ProfileIconUnavailableError {
         *       message
         *     }
         *   }
         * }
         */
        val OPERATION_DOCUMENT: String
            get() = "query NgpLinkSharingGetLinkContext(\$url: String!) { ngpLinks_getLinkContext(url: \$url) { __typename ... on NGPLinks_GetLinkContextSuccess { link { player { __typename ...playerFields } payload } } ... on NGPLinks_LinkNotFoundError { developerMessage } ... on NGPLinks_LinkError { developerMessage } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }"
    }
}
