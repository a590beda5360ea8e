/*
 * Describes the nested fields read by the ngpCurrentPlayer query: the player, then
 * privacySettings, then the settings list, then each setting's id and scope. The query takes no
 * variables and selects no __typename or fragments, so the response shape is fixed. Lists are
 * declared innermost first, so each one is initialized before the list that wraps it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.Player
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerPrivacySettingsType
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerPrivacySetting
import com.netflix.nfgsdk.internal.graphql.data.type.HttpStack

/** Compiled selection set of the ngpCurrentPlayer privacy settings query. */
object CurrentPlayerSelections {
    private val settingsKeyFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("scope", HttpStack.type.notNull()).build(),
    )

    /**
     * The list wrapper has no notNull, so both the list and its elements may be null. Only id and
     * scope inside each element are required.
     */
    private val settingsField: List<CompiledSelection> = listOf(
        CompiledField.Builder("settings", PlayerPrivacySetting.type.list())
            .selections(settingsKeyFields)
            .build(),
    )

    private val privacySettingsField: List<CompiledSelection> = listOf(
        CompiledField.Builder("privacySettings", PlayerPrivacySettingsType.type.notNull())
            .selections(settingsField)
            .build(),
    )

    private val currentPlayerField: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpCurrentPlayer", Player.type)
            .selections(privacySettingsField)
            .build(),
    )

    @JvmStatic
    val selections: List<CompiledSelection> get() = currentPlayerField
}
