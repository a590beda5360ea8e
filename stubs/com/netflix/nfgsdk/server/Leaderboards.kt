/*
 * The stand-in server's leaderboards: each holds the players' scores of its current occurrence and,
 * when it recurs, of the one before. Entries are ranked by score (equal scores share a rank); a
 * page's cursors name the positions of its first and last entries.
 */
package com.netflix.nfgsdk.server

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/** The [player]'s score on [leaderboard]; [previous] for the occurrence before the current one (the leaderboard recurs). */
fun StandInServer.storeScore(leaderboard: String, player: String, handle: String, score: Int, previous: Boolean = false) {
    val board = board(leaderboard)
    if (previous) board["recurring"] = true
    @Suppress("UNCHECKED_CAST")
    val scores = board.getOrPut(if (previous) "previous" else "current") { ConcurrentHashMap<String, Pair<String, Int>>() }
        as MutableMap<String, Pair<String, Int>>
    scores[player] = handle to score
}

fun StandInServer.serveLeaderboards() {
    for (previous in listOf(false, true)) {
        val suffix = if (previous) "PrevOccurrence" else ""
        val field = if (previous) "ngpLeaderboard_previousOccurrence" else "ngpLeaderboard"
        fun answer(call: GraphQlCall, body: (List<JSONObject>) -> Pair<String, Any>) =
            JSONObject().put(field, occurrence(call, previous)?.let { entries ->
                val (name, value) = body(entries)
                JSONObject().put("__typename", "NGPLeaderboard").put("name", call.variables.getString("leaderboardName")).put(name, value)
            } ?: error(call, previous))
        handle("LeaderboardInfo$suffix") { call ->
            answer(call) { "totalPlayerEntries" to it.size }.also { data ->
                data.getJSONObject(field).takeIf { it.has("name") }?.put("recurringState", JSONObject.NULL)
            }
        }
        handle("LeaderboardTopEntries$suffix") { call ->
            answer(call) { "topEntries" to page(it, 0, call.variables.getInt("maxEntries")) }
        }
        handle("LeaderboardSurroundingEntries$suffix") { call ->
            answer(call) { entries ->
                val max = call.variables.getInt("maxEntries")
                val at = entries.indexOfFirst { it.getJSONObject("player").getString("id") == call.requireUser().getString("id") }
                val from = if (at < 0) 0 else (at - max / 2).coerceIn(0, maxOf(0, entries.size - max))
                "playerCentricEntries" to page(entries, from, from + max)
            }
        }
        handle("LeaderboardMoreEntriesForward$suffix") { call ->
            answer(call) { entries ->
                val from = positionOf(call.variables.getString("after"))
                "moreEntries" to page(entries, from, from + call.variables.getInt("first"))
            }
        }
        handle("LeaderboardMoreEntriesBackward$suffix") { call ->
            answer(call) { entries ->
                val to = positionOf(call.variables.getString("before")) - 1
                "moreEntries" to page(entries, maxOf(0, to - call.variables.getInt("last")), to)
            }
        }
        handle("LeaderboardCurrentPlayerEntry$suffix") { call ->
            answer(call) { entries ->
                val entry = entries.firstOrNull { it.getJSONObject("player").getString("id") == call.requireUser().getString("id") }
                "currentPlayerEntry" to (entry?.let { JSONObject(it.toString()).put("__typename", "NGPLeaderboard_Entry") }
                    ?: JSONObject().put("__typename", "NGPLeaderboard_EntryNotFoundError"))
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun StandInServer.board(name: String) = table("leaderboards").getOrPut(name) { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>

/** The entries of the occurrence that [call] asks for, ranked; null when there is no such leaderboard or occurrence. */
@Suppress("UNCHECKED_CAST")
private fun StandInServer.occurrence(call: GraphQlCall, previous: Boolean): List<JSONObject>? {
    val board = table("leaderboards")[call.variables.getString("leaderboardName")] as MutableMap<String, Any>? ?: return null
    if (previous && board["recurring"] != true) return null
    val scores = (board[if (previous) "previous" else "current"] as Map<String, Pair<String, Int>>?).orEmpty()
    val sorted = scores.entries.sortedByDescending { it.value.second }
    return sorted.mapIndexed { i, (player, value) ->
        val rank = sorted.indexOfFirst { it.value.second == value.second } + 1
        JSONObject().put("__typename", "NGPLeaderboard_Entry").put("position", i + 1).put("rank", rank).put("statValueAsInt", value.second)
            .put("player", JSONObject().put("__typename", "NGPPlayer").put("id", player)
                .put("publicIdentity", JSONObject().put("__typename", "NGPPublicIdentity").put("handle", JSONObject().put("fullHandle", value.first))))
    }
}

private fun StandInServer.error(call: GraphQlCall, previous: Boolean): JSONObject {
    val known = table("leaderboards").containsKey(call.variables.getString("leaderboardName"))
    return JSONObject().put("__typename", if (known && previous) "NGPLeaderboard_NonRecurringError" else "NGPLeaderboard_NotFoundError")
}

/** Entries [from] (inclusive) to [to] (exclusive) of the ranked [entries], as an entries connection. */
private fun page(entries: List<JSONObject>, from: Int, to: Int): JSONObject {
    val slice = entries.subList(from.coerceIn(0, entries.size), to.coerceIn(0, entries.size))
    val info = JSONObject().put("__typename", "PageInfo").put("hasPreviousPage", from > 0).put("hasNextPage", to < entries.size)
        .put("startCursor", slice.firstOrNull()?.let { cursorOf(it) } ?: JSONObject.NULL)
        .put("endCursor", slice.lastOrNull()?.let { cursorOf(it) } ?: JSONObject.NULL)
    return JSONObject().put("__typename", "NGPLeaderboard_EntriesConnection").put("pageInfo", info)
        .put("edges", JSONArray(slice.map { JSONObject().put("__typename", "NGPLeaderboard_EntryEdge").put("node", it) }))
}

private fun cursorOf(entry: JSONObject) = "position-${entry.getInt("position")}"

/** The position that a cursor names (entries after it start at this index). */
private fun positionOf(cursor: String) = cursor.removePrefix("position-").toInt()
