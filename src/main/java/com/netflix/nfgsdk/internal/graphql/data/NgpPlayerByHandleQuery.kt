/*
 * Defines a GraphQL query that looks up a player through an NGPPlayerInput, and models its typed
 * result. The query class returns fixed operation metadata from its companion object. It hands
 * variable writing to NgpPlayerByHandleQueryVariablesAdapter and response reading to
 * NgpPlayerByHandleQueryResponseAdapter. Its root field carries NgpPlayerSelections. The nested
 * data classes mirror the document's ngpPlayer selection, with one nullable property for each of
 * its three inline-fragment branches.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerByHandleQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerByHandleQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpPlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerInput

/**
 * The handle value is bound to the $handle variable, which the document declares as a non-null
 * NGPPlayerInput!.
 */
data class NgpPlayerByHandleQuery(
    val handle: NGPPlayerInput
) : Query<NgpPlayerByHandleQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    // withDefaults is not used when writing the variables
    override fun serializeVariables(writer: JsonWriter, scalarTypeAdapters: CustomScalarAdapters,
            withDefaults: Boolean) {
        NgpPlayerByHandleQueryVariablesAdapter.serializeVariables(writer, this, scalarTypeAdapters)
    }

    override fun adapter(): Adapter<NgpPlayerByHandleQuery.Data> {
        // obj() wraps the Data adapter so it reads and writes a JSON object, which matches the
        // shape of the response's data field.
        return NgpPlayerByHandleQueryResponseAdapter.Data.obj()
    }

    /**
     * Builds a root field named "data" typed as the schema's Query type, and attaches
     * NgpPlayerSelections.map so Apollo can walk the selected fields of a response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
            "data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type()).selections(NgpPlayerSelections.map).build()

    /**
     * ngpPlayer is nullable, so a response whose ngpPlayer is null still produces a Data object.
     */
    data class Data(
        val ngpPlayer: NgpPlayer?
    ) : Query.Data

    /**
     * __typename names the concrete result type; the three On* properties match the inline
     * fragments on NGPPlayer, NGPPlayerNotFoundError and NGPPlayerLookupError.
     */
    data class NgpPlayer(
        val __typename: String,
        val onNGPPlayer: OnNGPPlayer?,
        val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
        val onNGPPlayerLookupError: OnNGPPlayerLookupError?
    )

    /**
     * Each property holds what one named fragment spread selects, from playerFields through
     * blockFields, and all of them are non-null.
     */
    data class OnNGPPlayer(
        val __typename: String,
        val playerFields: PlayerFields,
        val presenceFields: PresenceFields,
        val friendshipFields: FriendshipFields,
        val socialEvidenceFields: SocialEvidenceFields,
        val blockFields: BlockFields
    )

    data class OnNGPPlayerNotFoundError(
        val __typename: String,
        val playerId: String,
        val localizedDescription: LocalizedDescription?
    )

    /**
     * LocalizedDescription1 belongs to the lookup-error branch, while LocalizedDescription serves
     * the not-found branch; the two have the same shape but are separate types.
     */
    data class LocalizedDescription1(
        val value: String?
    )

    data class OnNGPPlayerLookupError(
        val __typename: String,
        val playerId: String,
        val localizedDescription: LocalizedDescription1?
    )

    data class LocalizedDescription(
        val value: String?
    )

    companion object {
        const val OPERATION_ID: String =
                "4ea6d487-d06d-4ddf-872b-620f738595e7"

        /**
         * The escaped \$ keeps a literal $ in the Kotlin string. The response adapters expect the
         * shape this text selects, so any edit here needs matching adapter and selection changes.
         */
        val OPERATION_DOCUMENT: String
            get() = "query NgpPlayerByHandle(\$handle: NGPPlayerInput!) { ngpPlayer(input: \$handle) { __typename ... on NGPPlayer { __typename ...playerFields ...presenceFields ...friendshipFields ...socialEvidenceFields ...blockFields } ... on NGPPlayerNotFoundError { __typename playerId localizedDescription { value } } ... on NGPPlayerLookupError { __typename playerId localizedDescription { value } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }  fragment friendshipFields on NGPPlayer { friendship { status } }  fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }  fragment blockFields on NGPPlayer { block { status createdAt } }"

        /**
         * Matches the operation name that follows "query" in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "NgpPlayerByHandle"
    }
}
