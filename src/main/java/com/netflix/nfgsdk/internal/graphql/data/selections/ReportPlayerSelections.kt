/*
 * Builds the compiled selection tree for the `submitGameModerationRequest` mutation field, exposed
 * under the alias `reportPlayer`. It binds the `input` variable through Mutation.requestArg. The
 * non-null response is read through `__typename` and a GameModerationResponse fragment, and
 * isSuccess is the only field taken from that fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GameModerationResponseType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation

object ReportPlayerSelections  {
    /**
     * isSuccess uses the plain GraphQLBoolean type, so a null value is accepted.
     */
    private val gameModerationResponseSelections: List<CompiledSelection> = listOf(
        CompiledField
            .Builder("isSuccess", GraphQLBoolean.type)
            .build()
    )
    /**
     * If the returned type is not GameModerationResponse, only `__typename` is read and isSuccess
     * is absent.
     */
    private val gameModerationSelections: List<CompiledSelection> = listOf(
        CompiledField
            .Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment
            .Builder("GameModerationResponse", listOf("GameModerationResponse"))
            .selections(gameModerationResponseSelections)
            .build()
    )
    /**
     * Because of the alias, the response key is "reportPlayer" rather than the schema field name.
     * The notNull type makes a null result invalid for this field.
     */
    private val reportPlayerSelections: List<CompiledSelection> = listOf(
        CompiledField
            .Builder("submitGameModerationRequest", GameModerationResponseType.type.notNull())
            .alias("reportPlayer")
            .arguments(
                listOf(
                    CompiledArgument
                        .Builder(Mutation.requestArg)
                        .value(CompiledVariable("input"))
                        .build()
                )
            )
            .selections(gameModerationSelections)
            .build()
    )
    /**
     * Every read returns the same private list instance that was built when the object was
     * initialized.
     */
    @JvmStatic
    val `getReportPlayerSelections$apollo_tooling`: List<CompiledSelection> get() = reportPlayerSelections
}
