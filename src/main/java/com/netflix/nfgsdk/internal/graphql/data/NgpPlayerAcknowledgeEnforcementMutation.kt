/*
 * Defines the enforcement-acknowledge mutation as an Apollo Mutation. Its one variable,
 * enforcementId, is written by serializeVariables and referenced as $enforcementId in the
 * document. Because the class is a data class, two instances are equal exactly when their
 * enforcementId values match. The answer is read into Data, whose success result is nullable and
 * carries the acknowledged enforcement's id.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerAcknowledgeEnforcementMutationAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType

/**
 * Acknowledges a moderation enforcement (warning) shown to the current profile. The outcome is
 * NGPPlayer_AcknowledgeEnforcementSuccess with the acknowledged enforcement, or
 * NGPPlayer_AcknowledgeEnforcementError. Its compiled selections are [Selections].
 */
data class NgpPlayerAcknowledgeEnforcementMutation(
    val enforcementId: String,
) : Mutation<NgpPlayerAcknowledgeEnforcementMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = "NgpPlayerAcknowledgeEnforcement"

    override fun name(): String = "NgpPlayerAcknowledgeEnforcement"

    override fun adapter(): Adapter<Data> = NgpPlayerAcknowledgeEnforcementMutationAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(emptyList()).build()

    /**
     * Writes only the field name and value into an object the caller has opened; for enforcementId
     * "e1" this adds "enforcementId":"e1".
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("enforcementId")
        writer.value(enforcementId)
    }

    data class Data(val ngpPlayer_acknowledgeEnforcement: AcknowledgeEnforcement) : Mutation.Data

    /**
     * No property exists for the error type. The document selects only __typename on
     * NGPPlayer_AcknowledgeEnforcementError, so __typename is what tells that outcome apart.
     */
    data class AcknowledgeEnforcement(
        val __typename: String,
        val onNGPPlayer_AcknowledgeEnforcementSuccess: OnNGPPlayer_AcknowledgeEnforcementSuccess?,
    )

    data class OnNGPPlayer_AcknowledgeEnforcementSuccess(val acknowledgedEnforcement: AcknowledgedEnforcement?)

    data class AcknowledgedEnforcement(val enforcementId: String)

    companion object {
        const val OPERATION_DOCUMENT: String =
            "mutation NgpPlayerAcknowledgeEnforcement(\$enforcementId: ID!) { ngpPlayer_acknowledgeEnforcement(input: { enforcementId: \$enforcementId }) { __typename ... on NGPPlayer_AcknowledgeEnforcementSuccess { acknowledgedEnforcement { enforcementId } } ... on NGPPlayer_AcknowledgeEnforcementError { __typename } } }"
    }
}
