/*
 * Root selections for a query that looks up players by id. ngpPlayers takes the userIds variable,
 * and each entry is resolved by typename into one of three shapes: a found player with presence, a
 * not-found error, or a lookup error. set() returns setIsValidFields. isValidFields picks the
 * branch, getMetricFields carries the found player's id and presence, and equalsFields and
 * getMetricsFields carry the two error shapes.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DiskBasedCacheCountingInputStream
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageContainer
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPresence_App
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerPresence
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

object ProcFileReader {
    /**
     * From the presence's app, only type and title are read.
     */
    private val diffFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("type", ImageLoaderImageContainer.type).build(),
        CompiledField.Builder("title", GraphQLString.type).build()
    )

    /**
     * Presence of a found player: status, activeAt, the app nested above, and isPlayingSameGame.
     */
    private val compositeMetricsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("status", PresenceStatus.type).build(),
        CompiledField.Builder("activeAt", DateTime.type).build(),
        CompiledField.Builder("app", NGPPresence_App.app).selections(diffFields).build(),
        CompiledField.Builder("isPlayingSameGame", GraphQLBoolean.type).build()
    )

    /**
     * Found-player shape: the required id plus the presence object.
     */
    private val getMetricFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("presence", PlayerPresence.type).selections(compositeMetricsFields).build()
    )

    /**
     * A localized description is reduced to its value string.
     */
    private val setFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", GraphQLString.type).build()
    )

    /**
     * Not-found error shape: the required playerId and the localized description's value.
     */
    private val equalsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("playerId", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("localizedDescription", LocalizedString.type).selections(setFields).build()
    )

    /**
     * Same shape as setFields, kept as a separate list for the lookup error branch.
     */
    private val toStringFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", GraphQLString.type).build()
    )

    /**
     * Lookup error shape. Its fields match the not-found error, but it reads the description
     * through toStringFields.
     */
    private val getMetricsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("playerId", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("localizedDescription", LocalizedString.type).selections(toStringFields).build()
    )

    /**
     * Each fragment lists only its own type, so at most one matches an entry. An entry of any
     * other type yields just __typename.
     */
    private val isValidFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(getMetricFields).build(),
        CompiledFragment.Builder("NGPPlayerNotFoundError", listOf("NGPPlayerNotFoundError")).selections(equalsFields).build(),
        CompiledFragment.Builder("NGPPlayerLookupError", listOf("NGPPlayerLookupError")).selections(getMetricsFields).build()
    )

    /**
     * notNull() is applied inside list() only, so entries must be non-null while the ngpPlayers
     * list itself may be null.
     */
    private val setIsValidFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpPlayers", DiskBasedCacheCountingInputStream.CompositeMetrics.putMetric().notNull().list()).arguments(listOf(
            CompiledArgument.Builder(Query.playerIds()).value(CompiledVariable("userIds")).build())).selections(isValidFields).build()
    )

    /** Selections of the operation's root field. */
    @JvmStatic
    fun set(): List<CompiledSelection> {
        // Returns the same prebuilt list to every caller.
        return setIsValidFields
    }
}
