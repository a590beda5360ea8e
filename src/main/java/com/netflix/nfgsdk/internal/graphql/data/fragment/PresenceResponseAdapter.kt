package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.Presence.App
import com.netflix.nfgsdk.internal.graphql.data.fragment.Presence.Game
import com.netflix.nfgsdk.internal.graphql.data.fragment.Presence.PresenceMetric
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PresenceStatusResponseAdapter
import t2.f_2
import t2.g_2

/**
 * Each adapter matches fields by their position in its NAMES list, so the when branches must keep
 * the same order as NAMES.
 */
object PresenceResponseAdapter {
    object AppAdapter : a_2<App> {
        override fun fromJson(reader: f_2, customScalarAdapters: x_2): App {
            var game: Game? = null
            while (true) {
                // Any index without a branch ends the loop, and fields that were never read stay
                // null.
                when (reader.l0(NAMES)) {
                    0 -> game = b_2.b(b_2.d(GameAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A response without "game" still builds an App, with game set to null.
            return App(game)
        }

        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: App) {
            // Always writes the key, whatever the value.
            writer.name("game")
            b_2.b(b_2.d(GameAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.game)
        }

        private val NAMES: List<String> = listOf(
            "game"
        )
    }

    object GameAdapter : a_2<Game> {
        override fun fromJson(reader: f_2, customScalarAdapters: x_2): Game {
            // Nullable here only so a missing gameId can be detected before Game is built.
            var gameId: Int? = null
            var title: String? = null
            while (true) {
                when (reader.l0(NAMES)) {
                    0 -> gameId = b_2.b.fromJson(reader, customScalarAdapters)
                    1 -> title = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // gameId is required; a missing value fails the whole read
            if (gameId == null) {
                com.apollographql.apollo.api.f_2.a(reader, "gameId")
            }

            return Game(gameId, title)
        }

        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: Game) {
            // Keys are written in the same order as NAMES.
            writer.name("gameId")
            b_2.b.toJson(writer, customScalarAdapters, value.gameId)
            writer.name("title")
            b_2.i.toJson(writer, customScalarAdapters, value.title)
        }

        private val NAMES: List<String> = listOf(
            "gameId",
            "title"
        )
    }

    object PresenceMetricAdapter : a_2<PresenceMetric> {
        override fun fromJson(reader: f_2, customScalarAdapters: x_2): PresenceMetric {
            var status: PresenceStatus? = null
            var app: App? = null
            var activeAt: Any? = null
            while (true) {
                when (reader.l0(NAMES)) {
                    0 -> status = b_2.b(PresenceStatusResponseAdapter).fromJson(reader, customScalarAdapters)
                    1 -> app = b_2.b(b_2.d(AppAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    2 -> activeAt = b_2.m.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // None of these fields is required, so status, app and activeAt may each be null.
            return PresenceMetric(status, app, activeAt)
        }

        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: PresenceMetric) {
            writer.name("status")
            b_2.b(PresenceStatusResponseAdapter).toJson(writer, customScalarAdapters, value.status)
            writer.name("app")
            b_2.b(b_2.d(AppAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.app)
            writer.name("activeAt")
            b_2.m.toJson(writer, customScalarAdapters, value.activeAt)
        }

        private val NAMES: List<String> = listOf(
            "status",
            "app",
            "activeAt"
        )
    }

    object PresenceAdapter : a_2<Presence> {
        override fun fromJson(reader: f_2, customScalarAdapters: x_2): Presence {
            var metric: PresenceMetric? = null
            while (true) {
                when (reader.l0(NAMES)) {
                    // Only the "presence" key is read, and its value goes into metric.
                    0 -> metric = b_2.b(b_2.d(PresenceMetricAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return Presence(metric)
        }

        override fun toJson(writer: g_2, customScalarAdapters: x_2, value: Presence) {
            // Written under "presence", the key NAMES maps back to metric, so a write can be read
            // back.
            writer.name("presence")
            b_2.b(b_2.d(PresenceMetricAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.metric)
        }

        private val NAMES: List<String> = listOf(
            "presence"
        )
    }
}
