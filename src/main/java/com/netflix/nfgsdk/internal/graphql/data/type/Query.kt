/*
 * Collects argument definitions for fields of the GraphQL root Query type, together with that
 * type's own descriptor. Each definition is built once from its GraphQL argument name when the
 * companion is first loaded, and an accessor hands out that same instance on every call. Two pairs
 * of definitions share an argument name, leaderboardName and options; each member of a pair is a
 * separate object whose name is the same.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Query {
  companion object {
    /**
     * Each builder here receives only the argument name; no default value or other detail is
     * attached to any definition in this class.
     */
    private val SLOT_CLIENT_ID: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("slotClientId").build()

    private val FIRST_LEADERBOARD_NAME: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("leaderboardName").build()

    /**
     * This is a separate instance from FIRST_LEADERBOARD_NAME, even though both carry the name
     * leaderboardName; it is reached through secondLeaderboardName().
     */
    private val SECOND_LEADERBOARD_NAME: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("leaderboardName").build()

    private val STAT_DEFINITION_NAME: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("statDefinitionName").build()

    private val ID: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    // Declared without a getter.
    private val FIRST_OPTIONS: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    /**
     * This is the options instance that options() returns.
     */
    private val SECOND_OPTIONS: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

    private val VIDEO_IDS: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("videoIds").build()

    private val GAME_IDS: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("gameIds").build()

    private val UNIFIED_ENTITY_IDS: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("unifiedEntityIds").build()

    private val PARAMS: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    private val CUSTOM_CONTEXT: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("customContext").build()

    private val URL: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("url").build()

    private val HANDLE: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("handle").build()

    private val USER_IDS: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("userIds").build()

    private val PLAYER_IDS: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("playerIds").build()

    private val INPUT: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    /**
     * This descriptor describes the root Query object type itself; it is declared with no
     * interfaces and is returned by type().
     */
    private val QUERY_TYPE: ObjectType = ObjectType.Builder("Query").build()

    /**
     * The accessors build nothing; each returns the stored instance directly, so repeated calls
     * yield the identical object.
     */
    fun slotClientId(): CompiledArgumentDefinition = SLOT_CLIENT_ID

    fun params(): CompiledArgumentDefinition = PARAMS

    fun firstLeaderboardName(): CompiledArgumentDefinition = FIRST_LEADERBOARD_NAME

    fun secondLeaderboardName(): CompiledArgumentDefinition = SECOND_LEADERBOARD_NAME

    fun statDefinitionName(): CompiledArgumentDefinition = STAT_DEFINITION_NAME

    fun id(): CompiledArgumentDefinition = ID

    fun url(): CompiledArgumentDefinition = URL

    fun unifiedEntityIds(): CompiledArgumentDefinition = UNIFIED_ENTITY_IDS

    fun options(): CompiledArgumentDefinition = SECOND_OPTIONS

    fun gameIds(): CompiledArgumentDefinition = GAME_IDS

    fun handle(): CompiledArgumentDefinition = HANDLE

    fun customContext(): CompiledArgumentDefinition = CUSTOM_CONTEXT

    fun userIds(): CompiledArgumentDefinition = USER_IDS

    fun input(): CompiledArgumentDefinition = INPUT

    fun playerIds(): CompiledArgumentDefinition = PLAYER_IDS

    fun type(): ObjectType = QUERY_TYPE

    fun videoIds(): CompiledArgumentDefinition = VIDEO_IDS
  }
}
