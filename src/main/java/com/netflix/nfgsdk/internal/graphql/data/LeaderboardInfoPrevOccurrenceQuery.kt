/*
 * Defines a GraphQL query that fetches the previous occurrence of one named leaderboard, along
 * with the typed model its response is read into. Apollo builds the request from id(), name() and
 * document(), then calls serializeVariables() to write leaderboardName. It hands the response JSON
 * to the adapter from adapter() to produce Data, and rootField() supplies the field tree under the
 * Query root type. The result nests from the nullable occurrence, through the NGPLeaderboard
 * inline fragment, down to the recurring-state fragment fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardVariables
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardPreviousOccurrence

/**
 * Because this is a data class, equals and hashCode come from leaderboardName alone, so two
 * queries for the same leaderboard compare equal.
 */
data class LeaderboardInfoPrevOccurrenceQuery(val leaderboardName: String) : Query<LeaderboardInfoPrevOccurrenceQuery.Data> {

    companion object {
        fun queryDocument(): String {
            // The document joins three string pieces. The fragment definition has to stay inside
            // this same text, because GraphQL rejects a spread of ...recurringStateEntries that
            // has no matching definition in the document.
            return "query LeaderboardInfoPrevOccurrence(\$leaderboardName: ID!) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename " + "... on NGPLeaderboard { name totalPlayerEntries recurringState { __typename ...recurringStateEntries } } } }  " + "fragment recurringStateEntries on NGPLeaderboard_RecurringState { nextStartDate startDate }"
        }
    }

    override fun id(): String {
        // Apollo's fixed operation id for this query, returned unchanged for every
        // leaderboardName.
        return "92458295-5165-44b0-b96b-0f9a42c483c8"
    }

    override fun document(): String {
        return LeaderboardInfoPrevOccurrenceQuery.queryDocument()
    }

    override fun name(): String {
        return "LeaderboardInfoPrevOccurrence"
    }

    override fun adapter(): Adapter<LeaderboardInfoPrevOccurrenceQuery.Data> {
        // Turns the response JSON into Data through the shared PrevOccurrenceDataAdapter.
        return LeaderboardAdapters.PrevOccurrenceDataAdapter.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
            .selections(LeaderboardPreviousOccurrence.selections)
            .build()
    }

    override fun serializeVariables(writer: JsonWriter, typeAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Writing the variables is left to LeaderboardVariables; the withDefaultValues flag is not
        // passed on.
        LeaderboardVariables.write(writer, this, typeAdapters)
    }

    data class Data(val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?) : Query.Data

    data class NgpLeaderboard_previousOccurrence(val __typename: String, val onNGPLeaderboard: OnNGPLeaderboard?)

    /**
     * Only name is required here; the entry count and the recurring state may each be null.
     */
    data class OnNGPLeaderboard(val name: String, val totalPlayerEntries: Int?, val recurringState: RecurringState?)

    data class RecurringState(val __typename: String, val recurringStateEntries: RecurringStateEntries)
}
