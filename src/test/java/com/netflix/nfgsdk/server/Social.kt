/*
 * The stand-in server's friendships: each player's friends (storeFriend), answered to the current
 * player's friends query with their handles; presence, evidence and blocks are left empty.
 */
package com.netflix.nfgsdk.server

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/** Makes [friendId], with [handle], a friend of [player]. */
@Suppress("UNCHECKED_CAST")
fun StandInServer.storeFriend(player: String, friendId: String, handle: String) {
    (table("friends").getOrPut(player) { ConcurrentHashMap<String, String>() } as MutableMap<String, String>)[friendId] = handle
}

fun StandInServer.serveSocial() {
    handle("NgpFriendshipFriends") { call ->
        val player = call.requireUser().getString("id")
        @Suppress("UNCHECKED_CAST")
        val friends = table("friends")[player] as Map<String, String>? ?: emptyMap()
        JSONObject().put("ngpCurrentPlayer", JSONObject().put("__typename", "NGPCurrentPlayer").put("id", player)
            .put("friends", JSONArray(friends.map { (id, handle) ->
                JSONObject().put("player", JSONObject().put("__typename", "NGPPlayer").put("id", id)
                    .put("publicIdentity", JSONObject().put("handle", JSONObject().put("fullHandle", handle)))
                    .put("profileIcon", JSONObject.NULL).put("presence", JSONObject.NULL)
                    .put("socialEvidence", JSONArray()).put("block", JSONObject().put("status", "NONE").put("createdAt", JSONObject.NULL)))
            })))
    }
}
