/*
 * The stand-in server's push consent: the push token that each player's device registered (with the
 * notification settings it came with); a revoke drops the player's token if it is that one. It also
 * hands the SDK's messaging onboarding the game's Firebase project, when one is stored.
 */
package com.netflix.nfgsdk.server

import org.json.JSONArray
import org.json.JSONObject

/** The game's Firebase project, whose credentials the SDK's messaging client starts with. */
fun StandInServer.storeFirebaseProject(projectId: String, projectNumber: String, packageName: String) {
    table("firebaseProject")["game"] = JSONObject().put("__typename", "NGPMessaging_FirebaseConfig")
        .put("clientInfo", JSONObject().put("currentApiKey", "key-$projectId")
            .put("mobileSdkAppId", "1:$projectNumber:android:$packageName").put("androidPackageName", packageName))
        .put("projectInfo", JSONObject().put("projectId", projectId).put("projectNumber", projectNumber))
}

fun StandInServer.servePushConsent() {
    handle("NotificationsConfiguration") {
        val config = table("firebaseProject")["game"] ?: JSONObject()
            .put("__typename", "NGPMessaging_FirebaseConfigNotFoundError").put("message", "The game has no Firebase project")
        JSONObject().put("ngpCurrentGameNotificationsConfiguration", JSONObject().put("firebaseConfig", config))
    }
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
