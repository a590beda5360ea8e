/*
 * Builds the compiled selection tree for the `ngpSignupNavigateBack` mutation field. It takes the
 * `flowKey` variable as its only argument and returns a nullable NGPSignupFlowState. The result
 * has the same `__typename`-plus-fragment shape that the signup init selection uses, so both
 * mutations parse into the shared flow-state fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState

/**
 * GraphQL selections for the `ngpSignupNavigateBack` field.
 */
object NgpSignupNavigateBackSelections {

    /**
     * When the returned `__typename` is not NGPSignupFlowState, only the typename is read and the
     * fragment's fields are skipped.
     */
    private val flowStateFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename",
            GraphQLString.type.notNull())
            .build(),

        CompiledFragment.Builder("NGPSignupFlowState",
            listOf("NGPSignupFlowState"))
            .selections(SignupFlowStateFragmentSelections.selections)
            .build()
    )

    @JvmStatic
    val navigateBackSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpSignupNavigateBack",
            NGPSignupFlowState.type)
            .arguments(listOf(
                CompiledArgument.Builder(Mutation.ngpSignupNavigateBackFlowKey)
                    .value(CompiledVariable("flowKey"))
                    .build()
            ))
            .selections(flowStateFragmentSelections)
            .build()
    )
}
