/*
 * The stand-in server's player profiles: players' public handles, each player's preferred language
 * for the game, and the one-time authorization codes vended to players (each code names the player it
 * was vended to). The push registrations are PushConsent.kt's.
 */
package com.netflix.nfgsdk.server

import org.json.JSONArray
import org.json.JSONObject

/** A player that other players can look up, with the game handle. */
fun StandInServer.storePublicPlayer(playerId: String, handle: String?) {
    table("publicPlayers")[playerId] = handle ?: ""
}

fun StandInServer.servePlayerProfiles() {
    servePushConsent()
    handle("NgpPublicUsers") { call ->
        val ids = call.variables.getJSONArray("userIds")
        JSONObject().put("ngpPublicUsers", JSONArray((0 until ids.length()).map { index ->
            val id = ids.getString(index)
            val handle = table("publicPlayers")[id] as String?
            if (handle == null) {
                JSONObject().put("__typename", "NGPPublicUserNotFoundError").put("userId", id)
                    .put("localizedDescription", JSONObject().put("value", "No player $id"))
            } else {
                JSONObject().put("__typename", "NGPPublicUser").put("id", id).put("publicIdentity",
                    JSONObject().put("__typename", "NGPPublicIdentity").put("handle", JSONObject().put("fullHandle", handle.ifEmpty { null })))
            }
        }))
    }
    handle("SavePreferredLanguage") { call ->
        val language = call.variables.getString("preferredLanguage")
        table("languages")[playerKey(call)] = language
        JSONObject().put("ngpPlayer_savePreferredLanguage",
            JSONObject().put("__typename", "NGPPlayer_SavePreferredLanguageSuccess").put("preferredLanguageForGame", language))
    }
    handle("ResetPreferredLanguage") { call ->
        table("languages").remove(playerKey(call))
        JSONObject().put("ngpPlayer_resetPreferredLanguage",
            JSONObject().put("__typename", "NGPPlayer_ResetPreferredLanguageSuccess").put("preferredLanguageForGame", "en"))
    }
    handle("NgpVendPlayerAuthorizationCode") { call ->
        val code = "authcode-" + java.util.UUID.randomUUID()
        table("authorizationCodes")[code] = playerKey(call)
        JSONObject().put("ngpVendPlayerAuthorizationCode",
            JSONObject().put("__typename", "NGPVendPlayerAuthorizationCodeSuccess").put("code", code))
    }
}

private fun playerKey(call: GraphQlCall) = call.requireUser().optString("id", call.requireUser().toString())
