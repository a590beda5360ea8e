/*
 * Defines a GraphQL mutation that saves the player's preferred language and models its
 * union-shaped result. Apollo writes preferredLanguage through serializeVariables() and sends the
 * text from document() under the given id and name. It then parses the reply with
 * SavePreferredLanguageDataAdapter into Data. rootField() roots the selections from
 * SavePreferredLanguage.rootFields at the Mutation type. The payload's __typename tells which of
 * three outcomes came back: success, invalid language, or a general save error.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PreferredLanguageAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.PreferredLanguageOperation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SavePreferredLanguage

data class SavePreferredLanguageMutation(val preferredLanguage: String) : Mutation<SavePreferredLanguageMutation.Data> {

    companion object {
        fun queryDocument(): String {
            // Each inline fragment selects fields only when the returned object has that type, so
            // a single response fills at most the one matching branch.
            return "mutation SavePreferredLanguage(\$preferredLanguage: String!) { ngpPlayer_savePreferredLanguage(preferredLanguage: \$preferredLanguage) { __typename " + "... on NGPPlayer_SavePreferredLanguageSuccess { preferredLanguageForGame } " + "... on NGPPlayer_PreferredLanguageInvalidError { description } " + "... on NGPPlayer_SavePreferredLanguageError { description } } }"
        }
    }

    override fun id(): String {
        return "7f71dfb0-3b48-4004-ad04-9f71c1e198d8"
    }

    override fun document(): String {
        return SavePreferredLanguageMutation.queryDocument()
    }

    override fun name(): String {
        return "SavePreferredLanguage"
    }

    override fun adapter(): Adapter<SavePreferredLanguageMutation.Data> {
        return PreferredLanguageAdapters.SavePreferredLanguageDataAdapter.obj()
    }

    override fun rootField(): CompiledField {
        // The root here is Mutation.type, not the Query type the query classes use.
        return CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
            .selections(SavePreferredLanguage.rootFields)
            .build()
    }

    override fun serializeVariables(writer: JsonWriter, typeAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Writing the preferredLanguage value into the variables JSON is left to the shared
        // variables adapter.
        PreferredLanguageOperation_VariablesAdapter.serializeVariables(writer, this, typeAdapters)
    }

    data class Data(val ngpPlayer_savePreferredLanguage: NgpPlayer_savePreferredLanguage?) : Mutation.Data

    /**
     * The three nullable on* properties mirror the three inline fragments, and __typename
     * identifies which one the server returned.
     */
    data class NgpPlayer_savePreferredLanguage(val __typename: String, val onNGPPlayer_SavePreferredLanguageSuccess: OnNGPPlayer_SavePreferredLanguageSuccess?, val onNGPPlayer_PreferredLanguageInvalidError: OnNGPPlayer_PreferredLanguageInvalidError?, val onNGPPlayer_SavePreferredLanguageError: OnNGPPlayer_SavePreferredLanguageError?)

    /**
     * On success, the saved language comes back as a required string.
     */
    data class OnNGPPlayer_SavePreferredLanguageSuccess(val preferredLanguageForGame: String)

    /**
     * The error description may be null, so callers cannot rely on having message text.
     */
    data class OnNGPPlayer_PreferredLanguageInvalidError(val description: String?)

    data class OnNGPPlayer_SavePreferredLanguageError(val description: String?)
}
