/*
 * Declares a GraphQL query for the list of achievements, with no variables, for Apollo to run.
 * document() returns the query text kept in the companion, adapter() turns the response JSON into
 * Data, and rootField() gives Apollo the compiled selection tree rooted at the Query type. The
 * text, the adapter and the selections each describe the same fields, so adding a field to the
 * text also means changing the other two.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpAchievementsQueryAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement
import com.netflix.nfgsdk.internal.graphql.data.selections.AchievementsSelections

class AchievementsQuery : Query<AchievementsQuery.Data> {
    companion object Document {
        /**
         * The text nests fragments: achievement spreads achievementDefinition and
         * achievementStatus, and achievementStatus branches on unlocked versus locked status
         * types.
         */
        fun queryString(): String = "query Achievements { ngpAchievements { __typename ...achievement } }  fragment achievementDefinition on NGPAchievement_Definition { title lockedDescription lockedIconUrl unlockedDescription unlockedIconUrl createdAt lockedSortOrder }  fragment achievementStatus on NGPAchievement_Status { __typename ... on NGPAchievement_Unlocked { unlockedAt markedReadAt } ... on NGPAchievement_Locked { isHidden } }  fragment achievement on NGPAchievement { name definition { __typename ...achievementDefinition } status { __typename ...achievementStatus } }"
    }

    override fun id(): String = "4561eab1-b795-4e82-8767-b99884dd8663"

    override fun document(): String = Document.queryString()

    override fun name(): String = "Achievements"

    // The query takes no variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    }

    /**
     * obj() wraps the response adapter so that it reads and writes Data as a JSON object.
     */
    override fun adapter(): Adapter<Data> = NgpAchievementsQueryAdapter.Achievements.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data",
            com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
          .selections(AchievementsSelections.achievements)
          .build()

    // Without variables every instance is equal to any other.
    override fun equals(other: Any?): Boolean = this === other || other?.javaClass == this.javaClass

    /**
     * Hashes the class object, so every instance gets the same hash code, which agrees with
     * equals.
     */
    override fun hashCode(): Int = AchievementsQuery::class.hashCode()

    data class Data(val ngpAchievements: List<NgpAchievement>) : Query.Data

    /**
     * Keeps the __typename of each list element beside its parsed achievement fragment.
     */
    data class NgpAchievement(val __typename: String, val achievement: Achievement)
}
