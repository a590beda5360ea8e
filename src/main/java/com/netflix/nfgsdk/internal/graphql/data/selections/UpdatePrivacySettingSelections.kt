/*
 * Describes the fields read from the ngpPlayerPrivacy_updatePrivacySetting mutation, which passes
 * the whole input variable as its one argument. The non-null result is split by __typename into a
 * success fragment that reads the setting id and an error fragment that reads a description. Lists
 * are declared before the lists that wrap them, since the object initializes properties in
 * declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.HurlStackUrlRewriter

/** Compiled selection set of the ngpPlayerPrivacy_updatePrivacySetting mutation. */
object UpdatePrivacySettingSelections {
    /**
     * setting is non-null, so a success response that lacks it fails to parse.
     */
    private val settingField: List<CompiledSelection> = listOf(
        CompiledField.Builder("setting", GraphQLID.type.notNull()).build(),
    )

    /**
     * description may be null, so an error response can parse with no message text.
     */
    private val descriptionField: List<CompiledSelection> = listOf(
        CompiledField.Builder("description", GraphQLString.type).build(),
    )

    /**
     * Each fragment names only its own type, so a given __typename causes at most one of setting
     * or description to be read.
     */
    private val resultSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPPlayerPrivacy_UpdatePrivacySettingSuccess", listOf("NGPPlayerPrivacy_UpdatePrivacySettingSuccess"))
            .selections(settingField).build(),
        CompiledFragment.Builder("NGPPlayerPrivacy_UpdatePrivacySettingError", listOf("NGPPlayerPrivacy_UpdatePrivacySettingError"))
            .selections(descriptionField).build(),
    )

    private val updatePrivacyField: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpPlayerPrivacy_updatePrivacySetting", HurlStackUrlRewriter.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(Mutation.inputArg)
                        .value(CompiledVariable("input")).build(),
                ),
            ).selections(resultSelections)
            .build(),
    )

    @JvmStatic
    val selections: List<CompiledSelection> get() = updatePrivacyField
}
