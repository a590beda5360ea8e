package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.UpdatePrivacySettingResult

/** Compiled selection set of the ngpPlayerPrivacy_updatePrivacySetting mutation. */
object UpdatePrivacySettingSelections {
    /**
     * Success selects only the setting id.
     */
    private val settingField: List<u_2> = listOf(
        o_2.a_2("setting", q_2.b(GraphQLID.type())).c(),
    )

    /**
     * Kept apart from settingField since the error branch selects a different field.
     */
    private val descriptionField: List<u_2> = listOf(
        o_2.a_2("description", GraphQLString.type()).c(),
    )

    /**
     * __typename tells which branch arrived: the success type with its setting, or the error type
     * with its description.
     */
    private val resultSelections: List<u_2> = listOf(
        o_2.a_2("__typename", q_2.b(GraphQLString.type())).c(),
        p_2.a_2("NGPPlayerPrivacy_UpdatePrivacySettingSuccess", listOf("NGPPlayerPrivacy_UpdatePrivacySettingSuccess"))
            .b(settingField).a(),
        p_2.a_2("NGPPlayerPrivacy_UpdatePrivacySettingError", listOf("NGPPlayerPrivacy_UpdatePrivacySettingError"))
            .b(descriptionField).a(),
    )

    /**
     * Declared after the branch lists it reads, because object properties initialize top to
     * bottom.
     */
    private val updatePrivacyField: List<u_2> = listOf(
        o_2.a_2("ngpPlayerPrivacy_updatePrivacySetting", q_2.b(UpdatePrivacySettingResult.type()))
            .b(
                listOf(
                    n_2.a_2(Mutation.updatePrivacySettingArgument())
                        .b(w_2("input")).a(),
                ),
            ).d(resultSelections)
            .c(),
    )

    @JvmStatic
    val selections: List<u_2> get() = updatePrivacyField
}
