package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.Player
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerPrivacySettings
import com.netflix.nfgsdk.internal.graphql.data.type.PrivacySetting
import com.netflix.nfgsdk.internal.graphql.data.type.PrivacySettingScope

/** Compiled selection set of the ngpCurrentPlayer privacy settings query. */
object CurrentPlayerSelections {
    /**
     * Each setting is selected by id and scope only; this query uses no __typename or fragments
     * anywhere.
     */
    private val settingsKeyFields: List<u_2> = listOf(
        o_2.a_2("id", q_2.b(GraphQLID.type())).c(),
        o_2.a_2("scope", q_2.b(PrivacySettingScope.type())).c(),
    )

    private val settingsField: List<u_2> = listOf(
        o_2.a_2("settings", q_2.a(PrivacySetting.type()))
            .d(settingsKeyFields)
            .c(),
    )

    private val privacySettingsField: List<u_2> = listOf(
        o_2.a_2("privacySettings", q_2.b(PlayerPrivacySettings.type()))
            .d(settingsField)
            .c(),
    )

    /**
     * Lists are declared innermost first, from settingsKeyFields up to ngpCurrentPlayer, since
     * each reads the one above it during initialization.
     */
    private val currentPlayerField: List<u_2> = listOf(
        o_2.a_2("ngpCurrentPlayer", Player.type())
            .d(privacySettingsField)
            .c(),
    )

    @JvmStatic
    val selections: List<u_2> get() = currentPlayerField
}
