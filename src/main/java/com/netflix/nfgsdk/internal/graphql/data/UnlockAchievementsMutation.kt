package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.data.adapter.UnlockAchievementsMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.UnlockAchievementsMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.UnlockAchievementsMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementUnlockInput as NGPAchievement_UnlockInput


/**
 * GraphQL mutation that unlocks a list of achievements.
 */
data class UnlockAchievementsMutation(
        val input: List<NGPAchievement_UnlockInput>
) : Mutation<UnlockAchievementsMutation.Data> {

    override fun adapter(): Adapter<Data> = UnlockAchievementsMutation_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = "6df5d822-55a2-4933-8cdb-be218ec11d97"

    override fun name(): String = "unlockAchievements"

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
            .selections(UnlockAchievementsMutationSelections.root)
            .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        UnlockAchievementsMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    data class Data(
            val ngpAchievement_unlock: List<NgpAchievement_unlock>
    ) : Mutation.Data

    /**
     * Only the fragment field whose type matches __typename is filled; the others stay null, and
     * all three are null for any other result type.
     */
    data class NgpAchievement_unlock(
            val __typename: String,
            val onNGPAchievement_UnlockSuccess: OnNGPAchievement_UnlockSuccess?,
            val onNGPAchievement_UnknownAchievementError: OnNGPAchievement_UnknownAchievementError?,
            val onNGPAchievement_ArchivedAchievementError: OnNGPAchievement_ArchivedAchievementError?
    )

    /**
     * unlockedAt is typed Any, so callers must check its runtime type before use.
     */
    data class OnNGPAchievement_UnlockSuccess(
            val achievementName: String,
            val idempotentKey: String,
            val unlockedAt: Any
    )

    data class OnNGPAchievement_UnknownAchievementError(
            val achievementName: String,
            val message: String?
    )

    data class OnNGPAchievement_ArchivedAchievementError(
            val achievementName: String,
            val message: String?
    )

    companion object {
        /**
         * The selection set must stay in step with the data classes and the response adapter. Each
         * inline fragment maps to one nullable field of NgpAchievement_unlock. The input variable
         * is a non-null list of non-null items.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation unlockAchievements(\$input: [NGPAchievement_UnlockInput!]!) { ngpAchievement_unlock(input: \$input) { __typename ... on NGPAchievement_UnlockSuccess { achievementName idempotentKey unlockedAt } ... on NGPAchievement_UnknownAchievementError { achievementName message } ... on NGPAchievement_ArchivedAchievementError { achievementName message } } }"
    }
}
