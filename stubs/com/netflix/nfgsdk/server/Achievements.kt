/*
 * The stand-in server's achievements: the game's achievements (storeAchievement), and for each
 * player when each was unlocked and when the player was shown its unlock. An unlock or a read names
 * achievements; an unknown name is answered with an error for it, a read of a locked one too.
 */
package com.netflix.nfgsdk.server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

fun StandInServer.storeAchievement(name: String, title: String, hidden: Boolean = false, sortOrder: Int = 0) {
    table("achievements")[name] = JSONObject().put("name", name).put("title", title).put("hidden", hidden)
        .put("sortOrder", sortOrder).put("createdAt", rfc3339(System.currentTimeMillis()))
}

/** The player's unlock of [name], as another device would have sent it; [read] if the player was shown it. */
fun StandInServer.storeUnlock(player: String, name: String, read: Boolean = false) {
    unlocks(player)[name] = JSONObject().put("unlockedAt", rfc3339(System.currentTimeMillis()))
        .also { if (read) it.put("markedReadAt", it.getString("unlockedAt")) }
}

fun StandInServer.unlocksOf(player: String): Map<String, JSONObject> = unlocks(player)

fun StandInServer.serveAchievements() {
    handle("Achievements") { call ->
        val unlocks = unlocks(call.player())
        JSONObject().put("ngpAchievements", JSONArray(table("achievements").values.map { it as JSONObject }.map { a ->
            val name = a.getString("name")
            val unlock = unlocks[name]
            val status = if (unlock != null) {
                JSONObject().put("__typename", "NGPAchievement_Unlocked").put("unlockedAt", unlock.getString("unlockedAt"))
                    .put("markedReadAt", unlock.opt("markedReadAt") ?: JSONObject.NULL)
            } else {
                JSONObject().put("__typename", "NGPAchievement_Locked").put("isHidden", a.getBoolean("hidden"))
            }
            JSONObject().put("__typename", "NGPAchievement").put("name", name).put("status", status).put(
                "definition",
                JSONObject().put("__typename", "NGPAchievement_Definition").put("title", a.getString("title"))
                    .put("lockedDescription", "Locked: ${a.getString("title")}").put("unlockedDescription", "Unlocked: ${a.getString("title")}")
                    .put("lockedIconUrl", "$baseUrl/art/$name-locked.png").put("unlockedIconUrl", "$baseUrl/art/$name.png")
                    .put("createdAt", a.getString("createdAt")).put("lockedSortOrder", a.getInt("sortOrder")),
            )
        }))
    }
    handle("unlockAchievements") { call ->
        val unlocks = unlocks(call.player())
        JSONObject().put("ngpAchievement_unlock", JSONArray(inputs(call).map { (name, key) ->
            if (!table("achievements").containsKey(name)) return@map unknown(name)
            val unlock = unlocks.getOrPut(name) { JSONObject().put("unlockedAt", rfc3339(System.currentTimeMillis())) }
            JSONObject().put("__typename", "NGPAchievement_UnlockSuccess").put("achievementName", name)
                .put("idempotentKey", key).put("unlockedAt", unlock.getString("unlockedAt"))
        }))
    }
    handle("markAchievementsAsRead") { call ->
        val unlocks = unlocks(call.player())
        JSONObject().put("ngpAchievement_unlockedMarkAsRead", JSONArray(inputs(call).map { (name, key) ->
            val unlock = unlocks[name]
            when {
                !table("achievements").containsKey(name) -> unknown(name)
                unlock == null -> JSONObject().put("__typename", "NGPAchievement_AchievementLockedError")
                    .put("achievementName", name).put("message", "$name is locked")
                else -> {
                    if (!unlock.has("markedReadAt")) unlock.put("markedReadAt", rfc3339(System.currentTimeMillis()))
                    JSONObject().put("__typename", "NGPAchievement_MarkAsReadSuccess").put("achievementName", name)
                        .put("idempotentKey", key).put("readAt", unlock.getString("markedReadAt"))
                }
            }
        }))
    }
}

private fun GraphQlCall.player() = requireUser().getString("id")

@Suppress("UNCHECKED_CAST")
private fun StandInServer.unlocks(player: String) =
    table("unlocks").getOrPut(player) { ConcurrentHashMap<String, JSONObject>() } as MutableMap<String, JSONObject>

private fun inputs(call: GraphQlCall): List<Pair<String, String>> {
    val input = call.variables.getJSONArray("input")
    return (0 until input.length()).map { input.getJSONObject(it).let { i -> i.getString("achievementName") to i.getString("idempotentKey") } }
}

private fun unknown(name: String) = JSONObject().put("__typename", "NGPAchievement_UnknownAchievementError")
    .put("achievementName", name).put("message", "No achievement $name")

private fun rfc3339(time: Long) =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time))
