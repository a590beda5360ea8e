/*
 * The stand-in server's push consent: the push token that each player's device registered (with the
 * notification settings it came with); a revoke drops the player's token if it is that one.
 */
package com.netflix.nfgsdk.server

import org.json.JSONArray
import org.json.JSONObject

fun StandInServer.servePushConsent() {
    handle("NgpRegisterPushConsent") { call ->
        table("pushTokens")[call.requireUser().getString("id")] = call.variables
        JSONObject().put("registerPushConsent", infos(true))
    }
    handle("NgpRevokePushConsent") { call ->
        val player = call.requireUser().getString("id")
        val token = call.variables.getString("pushDeviceToken")
        val revoked = pushTokenOf(player)?.getString("pushDeviceToken") == token
        if (revoked) table("pushTokens").remove(player)
        table("revokedPushTokens")[token] = player
        JSONObject().put("revokePushConsent", infos(true))
    }
}

/** The push registration that [player]'s device holds on the server (its variables), or null. */
fun StandInServer.pushTokenOf(player: String): JSONObject? = table("pushTokens")[player] as JSONObject?

private fun infos(success: Boolean) = JSONObject().put("infos", JSONArray().put(JSONObject().put("success", success)))
