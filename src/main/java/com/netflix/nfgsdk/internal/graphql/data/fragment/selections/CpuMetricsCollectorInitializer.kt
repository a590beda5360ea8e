/*
 * Selections for a player's presence: its status, its last active time, and an app object that
 * nests a game with a required gameId and an optional title. The lists are built innermost first
 * (gameFields, gameField, statusFields, presenceFields), and fields exposes the outermost.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPresence_App
import com.netflix.nfgsdk.internal.graphql.data.type.UnhandledErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerPresence
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus

object CpuMetricsCollectorInitializer {
  /**
   * gameId is wrapped in notNull(), so every returned game must carry it; title may be null.
   */
  private val gameFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("gameId", GraphQLInt.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build()
      )

  private val gameField: List<CompiledSelection> = listOf(
      CompiledField.Builder("game", UnhandledErrorType.game).selections(gameFields).build()
      )

  /**
   * app holds just the game object, so any other app data needs a new field added to gameField.
   */
  private val statusFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("status", PresenceStatus.type).build(),
      CompiledField.Builder("app",
      NGPPresence_App.app).selections(gameField).build(),
      CompiledField.Builder("activeAt",
      DateTime.type).build()
      )

  private val presenceFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("presence",
      PlayerPresence.type).selections(statusFields).build()
      )

  @JvmStatic
  @get:JvmName("fields")
  val fields: List<CompiledSelection> = presenceFields
}
