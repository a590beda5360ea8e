/*
 * Describes a GraphQL mutation that sends a list of achievement inputs and reads back a list of
 * typed results. Apollo takes the operation text, name and id from this class. It writes the input
 * list through the aliased adapters object and parses the response into the nested result classes.
 * The document string, the adapters and these classes describe one shape, so they must change
 * together.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.MarkAchievementsAsReadAdapters as CpuMetrics
import com.netflix.nfgsdk.internal.graphql.data.adapter.MarkAchievementsAsReadAdapters as SystemMetricsLogger_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.MarkAchievementsAsReadAdapters as SystemMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementMarkAsReadInput as NGPAchievement_MarkAsReadInput

/**
 * A GraphQL mutation that marks NGP achievements as read.
 *
 * This mutation is used to tell the backend that the user has read an achievement.
 *
 * @property input A list of achievements to mark as read.
 */
data class SystemMetricsLogger(
    val input: List<NGPAchievement_MarkAsReadInput>,
) : Mutation<SystemMetricsLogger.Data> {
    override fun id(): String {
        // Fixed operation id returned on every call; Apollo can send it in place of the full
        // document when persisted queries are used.
        return "37ce7b0a-9a4d-4566-bb9d-cd107517ad39"
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return "markAchievementsAsRead"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // Delegates to the adapters object, which writes the input list as the $input variable
        // declared in the document.
        SystemMetricsLogger_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> {
        // obj(false) wraps the Data adapter as an object adapter that reads fields straight from
        // the stream without buffering them first.
        return CpuMetrics.Data.obj(false)
    }

    override fun rootField(): CompiledField {
        // Root selections come from the same adapters object; Apollo's normalized cache walks them
        // to store and read the response under the mutation root type.
        return CompiledField
            .Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
            .selections(SystemMetricsCollector.root)
            .build()
    }

    override fun toString(): String {
        return "MarkAchievementsAsReadMutation(input=$input)"
    }

    data class Data(val ngpAchievement_unlockedMarkAsRead: List<NgpAchievementUnlockedMarkAsRead>) : Mutation.Data

    /**
     * __typename names the concrete result type, and each on* property belongs to one
     * type-conditioned fragment, filled only when __typename matches it. For example,
     * NGPAchievement_AchievementLockedError fills only onNGPAchievement_AchievementLockedError.
     */
    data class NgpAchievementUnlockedMarkAsRead(
        val __typename: String,
        val onNGPAchievement_MarkAsReadSuccess: OnNGPAchievementMarkAsReadSuccess?,
        val onNGPAchievement_UnknownAchievementError: OnNGPAchievementUnknownAchievementError?,
        val onNGPAchievement_AchievementLockedError: OnNGPAchievementAchievementLockedError?,
    ) {
        override fun toString(): String {
            return "NgpAchievement_unlockedMarkAsRead(__typename=${__typename}" +
                ", onNGPAchievement_MarkAsReadSuccess=$onNGPAchievement_MarkAsReadSuccess" +
                ", onNGPAchievement_UnknownAchievementError=$onNGPAchievement_UnknownAchievementError" +
                ", onNGPAchievement_AchievementLockedError=$onNGPAchievement_AchievementLockedError)"
        }
    }

    /**
     * readAt is typed Any, so its runtime form depends on the custom scalar adapters used for
     * parsing.
     */
    data class OnNGPAchievementMarkAsReadSuccess(
        val achievementName: String,
        val idempotentKey: String,
        val readAt: Any,
    ) {
        override fun toString(): String {
            return "OnNGPAchievement_MarkAsReadSuccess(achievementName=$achievementName, idempotentKey=$idempotentKey, readAt=$readAt)"
        }
    }

    data class OnNGPAchievementUnknownAchievementError(val achievementName: String, val message: String?) {
        override fun toString(): String {
            return "OnNGPAchievement_UnknownAchievementError(achievementName=$achievementName, message=$message)"
        }
    }

    data class OnNGPAchievementAchievementLockedError(val achievementName: String, val message: String?) {
        override fun toString(): String {
            return "OnNGPAchievement_AchievementLockedError(achievementName=$achievementName, message=$message)"
        }
    }

    companion object {
        /** GraphQL document sent for this mutation. */
        val OPERATION_DOCUMENT: String
            get() = "mutation markAchievementsAsRead(\$input: [NGPAchievement_MarkAsReadInput!]!) { ngpAchievement_unlockedMarkAsRead(input: \$input) { __typename ... on NGPAchievement_MarkAsReadSuccess { achievementName idempotentKey readAt } ... on NGPAchievement_UnknownAchievementError { achievementName message } ... on NGPAchievement_AchievementLockedError { achievementName message } } }"
    }
}
