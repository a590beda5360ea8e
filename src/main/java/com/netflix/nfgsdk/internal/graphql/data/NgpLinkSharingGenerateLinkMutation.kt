/*
 * Requests a sharing link through a GraphQL mutation whose result can take one of three shapes:
 * success, payload-too-large error or link error. The single input value is written as the $input
 * variable by GenerateLinkVariablesAdapter. The response is parsed by GenerateLinkAdapters.Data
 * into NgpLinksGenerateLink, which keeps __typename alongside one nullable property per shape.
 * rootField supplies the matching compiled selections from GenerateLinkSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.GenerateLinkAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.GenerateLinkVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.GenerateLinkSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ClearCacheRequest
import com.apollographql.apollo.api.json.JsonWriter

/**
 * input fills $input, which the mutation text declares as non-null.
 */
data class NgpLinkSharingGenerateLinkMutation(
    val input: ClearCacheRequest
) : Mutation<NgpLinkSharingGenerateLinkMutation.Data> {
    data class Data(
        val ngpLinks_generateLink: NgpLinksGenerateLink
    ) : Mutation.Data

    /**
     * Each on… property is filled from its inline fragment in the mutation text. A caller tells
     * the outcomes apart by testing these properties. Both error shapes expose only an optional
     * developerMessage.
     */
    data class NgpLinksGenerateLink(
        val __typename: String,
        val onNGPLinks_GenerateLinkSuccess: OnNGPLinksGenerateLinkSuccess?,
        val onNGPLinks_PayloadSizeLimitExceededError: OnNGPLinksPayloadSizeLimitExceededError?,
        val onNGPLinks_LinkError: OnNGPLinksLinkError?
    ) {
        override fun toString() =
            "NgpLinks_generateLink(__typename=$__typename, onNGPLinks_GenerateLinkSuccess=$onNGPLinks_GenerateLinkSuccess, onNGPLinks_PayloadSizeLimitExceededError=$onNGPLinks_PayloadSizeLimitExceededError, onNGPLinks_LinkError=$onNGPLinks_LinkError)"
    }

    data class OnNGPLinksGenerateLinkSuccess(
        val link: Link
    ) {
        override fun toString() = "OnNGPLinks_GenerateLinkSuccess(link=$link)"
    }

    /**
     * url is non-nullable, so a parsed success response always carries a link address.
     */
    data class Link(
        val url: String
    ) {
        override fun toString() = "Link(url=$url)"
    }

    data class OnNGPLinksPayloadSizeLimitExceededError(
        val developerMessage: String?
    ) {
        override fun toString() = "OnNGPLinks_PayloadSizeLimitExceededError(developerMessage=$developerMessage)"
    }

    data class OnNGPLinksLinkError(
        val developerMessage: String?
    ) {
        override fun toString() = "OnNGPLinks_LinkError(developerMessage=$developerMessage)"
    }

    companion object {
        fun mutationText(): String {
            // Only url and the two developerMessage fields are requested. Any field added to the
            // Kotlin classes must also be added here and in the response adapters, or it will
            // never be filled.
            return "mutation NgpLinkSharingGenerateLink(\$input: NGPLinks_GenerateLinkInput!) { ngpLinks_generateLink(input: \$input) { __typename ... on NGPLinks_GenerateLinkSuccess { link { url } } ... on NGPLinks_PayloadSizeLimitExceededError { developerMessage } ... on NGPLinks_LinkError { developerMessage } } }"
        }
    }

    /**
     * A fixed identifier that Apollo reports as this mutation's id. It needs to change together
     * with the mutation text.
     */
    override fun id(): String {
        return "c1c80013-b1ba-40e6-a9f0-2350a74b73ec"
    }

    override fun document(): String {
        return mutationText()
    }

    override fun name(): String {
        return "NgpLinkSharingGenerateLink"
    }

    override fun serializeVariables(inputWriter: JsonWriter, responseWriter: CustomScalarAdapters, flag: Boolean) {
        // Receives the whole mutation so the writer can read input from it.
        GenerateLinkVariablesAdapter.writeVariables(inputWriter, this, responseWriter)
    }

    override fun adapter(): Adapter<Data> {
        // Wraps the Data adapter with obj() so the response is read as a JSON object.
        return GenerateLinkAdapters.Data.obj()
    }

    override fun rootField(): CompiledField {
        // The root is built on the Mutation type, matching the operation kind in mutationText.
        return CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
            .selections(GenerateLinkSelections.generateLink).build()
    }
}
