/*
 * Describes how a game action is read when its concrete type is known only at runtime. __typename
 * is requested first, followed by one inline fragment per Pinot action type. A fragment
 * contributes its fields only when the returned __typename matches it. Every action reads a
 * required ID, and the app-store action also reads an optional packageName. Leaf lists are
 * declared before the union list that references them, because object properties initialize in
 * order. root hands out the finished list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

public object GameActionSelections {
    private val startGameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("", GraphQLID.type.notNull()).build()
    )

    private val resumeGameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("", GraphQLID.type.notNull()).build()
    )

    private val achievementsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("", GraphQLID.type.notNull()).build()
    )

    /**
     * packageName has no notNull, so an app-store action may arrive without it even though its ID
     * is still required.
     */
    private val appStoreSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("packageName", GraphQLString.type).build()
    )

    private val netflixAppSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("", GraphQLID.type.notNull()).build()
    )

    private val displayPageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("", GraphQLID.type.notNull()).build()
    )

    /**
     * Each CompiledFragment pairs a type condition with the list of possible types it matches.
     * Here every such list has exactly one entry, equal to the fragment's name. For example, a
     * result whose __typename is PinotResumeGameAction picks up only resumeGameSelections, and the
     * other five fragments are ignored for that value.
     */
    private val typeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("PinotStartGameAction", listOf("PinotStartGameAction")).selections(startGameSelections).build(),
        CompiledFragment.Builder("PinotResumeGameAction", listOf("PinotResumeGameAction")).selections(resumeGameSelections).build(),
        CompiledFragment.Builder("PinotNavigateToAchievementsAction", listOf("PinotNavigateToAchievementsAction"))
            .selections(
                achievementsSelections
            )
            .build(),
        CompiledFragment.Builder("PinotNavigateToAppStoreAction", listOf("PinotNavigateToAppStoreAction"))
            .selections(appStoreSelections)
            .build(),
        CompiledFragment.Builder("PinotNavigateToNetflixAppAction", listOf("PinotNavigateToNetflixAppAction"))
            .selections(netflixAppSelections)
            .build(),
        CompiledFragment.Builder("PinotNavigateToDisplayPageAction", listOf("PinotNavigateToDisplayPageAction"))
            .selections(
                displayPageSelections
            )
            .build()
    )

    @JvmStatic
    @get:JvmName("root")
    public val root: List<CompiledSelection>
        get() = typeSelections
}
