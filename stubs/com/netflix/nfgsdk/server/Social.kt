/*
 * The stand-in server's social graph: players and their handles, friendships (storeFriend), friend
 * requests (storeInvite), blocks (storeBlock), presence and the online-visibility setting; the
 * social queries answer the current player's view of it, and the social mutations change it
 * (remove a friend, send, accept or decline a request, block, unblock, report, acknowledge); the social
 * web app signs in with a token of the current player. Each change is pushed to the subscribed players
 * as the real-time topic's event (RealTime.kt): a new friend, a friendship ended, a request received,
 * a block or unblock, and a friend's presence.
 */
package com.netflix.nfgsdk.server

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

private const val CREATED_AT = "2026-01-01T00:00:00.000Z"

@Suppress("UNCHECKED_CAST")
private fun StandInServer.links(kind: String, player: String) =
    table(kind).getOrPut(player) { ConcurrentHashMap<String, String>() } as MutableMap<String, String>

/** The player [id], known by [handle]; [online] sets the player's presence, which the player's friends hear of. */
fun StandInServer.storePlayer(id: String, handle: String, online: Boolean = false) {
    table("handles")[id] = handle
    val presence = if (online) "ONLINE" else "OFFLINE"
    val before = table("presence").put(id, presence)
    if (before == null || before == presence) return
    for (friend in table("handles").keys.filter { id in friendsOf(it) }) {
        pushTopicEvent("ngp-player-presence", friend, id, JSONObject().put("presenceState", presence))
    }
}

/** Makes [friendId], with [handle], a friend of [player]. */
fun StandInServer.storeFriend(player: String, friendId: String, handle: String) {
    if (table("handles")[friendId] == null) storePlayer(friendId, handle)
    if (links("friends", player).put(friendId, handle) == null) pushTopicEvent("ngp-player-friendship-invite-accepted", player, friendId)
}

/** A friend request from [sender] to [receiver]. */
fun StandInServer.storeInvite(sender: String, receiver: String) {
    links("invites", receiver)[sender] = table("handles")[sender] as String
    pushTopicEvent("ngp-player-friendship-invite-received", receiver, sender)
}

fun StandInServer.storeBlock(player: String, blockedId: String) {
    links("blocks", player)[blockedId] = table("handles")[blockedId] as String
    pushTopicEvent("ngp-player-blocked", player, blockedId)
}

/** Ends the friendship of [player] and [friendId] (on both sides); [friendId] hears of it, [player] too if [told]. */
private fun StandInServer.endFriendship(player: String, friendId: String, told: Boolean): Boolean {
    val ended = links("friends", player).remove(friendId) != null
    if (links("friends", friendId).remove(player) != null) pushTopicEvent("ngp-player-friendship-removed", friendId, player)
    if (ended && told) pushTopicEvent("ngp-player-friendship-removed", player, friendId)
    return ended
}

fun StandInServer.friendsOf(player: String): Set<String> = links("friends", player).keys
fun StandInServer.invitesTo(player: String): Set<String> = links("invites", player).keys
fun StandInServer.blocksOf(player: String): Set<String> = links("blocks", player).keys

/** Who sees [player]'s presence (YOU or FRIENDS), as last saved. */
fun StandInServer.presenceVisibility(player: String): String = table("privacy")[player] as String? ?: "FRIENDS"

/** The reports received, each the report's input. */
@Suppress("UNCHECKED_CAST")
fun StandInServer.reports(): MutableList<JSONObject> =
    table("reports").getOrPut("all") { java.util.concurrent.CopyOnWriteArrayList<JSONObject>() } as MutableList<JSONObject>

/** The players whose requests [player] acknowledged (marked read). */
fun StandInServer.acknowledged(player: String): Set<String> = links("acknowledged", player).keys

fun StandInServer.serveSocial() {
    fun me(call: GraphQlCall) = call.requireUser().getString("id")
    fun input(call: GraphQlCall) = call.variables.getJSONObject("input")
    fun outcome(typename: String) = JSONObject().put("__typename", typename)

    /** The player [id] as [viewer] sees them (the player, presence, evidence, block and friendship fragments). */
    fun player(viewer: String, id: String): JSONObject {
        val friendship = when {
            id in friendsOf(viewer) -> "FRIENDS"
            id in invitesTo(viewer) -> "RECEIVED_FRIEND_INVITE"
            viewer in invitesTo(id) -> "SENT_FRIEND_INVITE"
            else -> "NONE"
        }
        val blocked = id in blocksOf(viewer)
        return JSONObject().put("__typename", "NGPPlayer").put("id", id)
            .put("publicIdentity", JSONObject().put("handle", JSONObject().put("fullHandle", table("handles")[id])))
            .put("profileIcon", JSONObject.NULL)
            .put("presence", JSONObject().put("status", table("presence")[id] ?: "OFFLINE").put("app", JSONObject.NULL)
                .put("activeAt", CREATED_AT).put("isPlayingSameGame", true))
            .put("socialEvidence", JSONArray())
            .put("block", JSONObject().put("status", if (blocked) "BLOCKED" else "NONE").put("createdAt", if (blocked) CREATED_AT else JSONObject.NULL))
            .put("friendship", JSONObject().put("status", friendship))
    }

    fun notFound(id: String) = JSONObject().put("__typename", "NGPPlayerNotFoundError").put("playerId", id)
        .put("localizedDescription", JSONObject().put("value", "No such player"))

    fun lookup(viewer: String, id: String) = if (table("handles")[id] != null) player(viewer, id) else notFound(id)

    fun currentPlayer(call: GraphQlCall, field: String, items: JSONArray) =
        JSONObject().put("ngpCurrentPlayer", JSONObject().put("__typename", "NGPCurrentPlayer").put("id", me(call)).put(field, items))

    handle("NgpFriendshipFriends") { call ->
        currentPlayer(call, "friends", JSONArray(friendsOf(me(call)).map { JSONObject().put("player", player(me(call), it)) }))
    }
    handle("NgpPlayerPrivacyBlocks") { call ->
        currentPlayer(call, "blocks", JSONArray(blocksOf(me(call)).map {
            JSONObject().put("createdAt", CREATED_AT).put("player", player(me(call), it))
        }))
    }
    handle("NgpFriendshipInvitationsReceived") { call ->
        currentPlayer(call, "friendshipReceivedInvitations", JSONArray(invitesTo(me(call)).map {
            JSONObject().put("createdAt", CREATED_AT).put("readAt", if (it in acknowledged(me(call))) CREATED_AT else JSONObject.NULL)
                .put("sender", player(me(call), it))
        }))
    }
    handle("NgpFriendshipInvitationsSent") { call ->
        currentPlayer(call, "friendshipSentInvitations", JSONArray(table("handles").keys.filter { me(call) in invitesTo(it) }.map {
            JSONObject().put("createdAt", CREATED_AT).put("receiver", player(me(call), it))
        }))
    }
    handle("NgpFriendshipRecommendedFriends") { call ->
        currentPlayer(call, "friendshipRecommendations", JSONArray())
    }
    handle("NgpPlayersSocial") { call ->
        val ids = call.variables.getJSONArray("userIds")
        JSONObject().put("ngpPlayers", JSONArray((0 until ids.length()).map { lookup(me(call), ids.getString(it)) }))
    }
    handle("NgpPlayersPresence") { call ->
        val ids = call.variables.getJSONArray("userIds")
        JSONObject().put("ngpPlayers", JSONArray((0 until ids.length()).map { lookup(me(call), ids.getString(it)) }))
    }
    handle("NgpPlayerByHandle") { call ->
        val handle = call.variables.getJSONObject("handle").getString("handle")
        val id = table("handles").entries.firstOrNull { it.value == handle }?.key
        JSONObject().put("ngpPlayer", id?.let { player(me(call), it) } ?: notFound(handle))
    }
    handle("NpgPrivacySetting") { call ->
        JSONObject().put("ngpCurrentPlayer", JSONObject().put("privacySettings", JSONObject().put("settings",
            JSONArray().put(JSONObject().put("id", "GAME_PRESENCE").put("scope", presenceVisibility(me(call)))))))
    }
    handle("NpgPrivacySettingUpdate") { call ->
        table("privacy")[me(call)] = input(call).getString("scope")
        JSONObject().put("ngpPlayerPrivacy_updatePrivacySetting",
            outcome("NGPPlayerPrivacy_UpdatePrivacySettingSuccess").put("setting", input(call).getString("setting")))
    }
    handle("NgpFriendshipRemoveFriend") { call ->
        val id = input(call).getString("playerId")
        val removed = endFriendship(me(call), id, told = true)
        JSONObject().put("ngpFriendship_removeFriend",
            if (removed) outcome("NGPFriendship_RemoveFriendSuccess").put("playerId", id)
            else outcome("NGPFriendship_FriendshipNotFoundError").put("description", "Not friends"))
    }
    handle("NgpFriendshipSendInvitation") { call ->
        val id = input(call).getString("receiverId")
        storeInvite(me(call), id)
        JSONObject().put("ngpFriendship_sendInvitation", outcome("NGPFriendship_SendInvitationSuccess").put("receiverId", id))
    }
    handle("NgpFriendshipAcceptInvitation") { call ->
        val id = input(call).getString("senderId")
        val found = links("invites", me(call)).remove(id) != null
        if (found) {
            storeFriend(me(call), id, table("handles")[id] as String)
            storeFriend(id, me(call), table("handles")[me(call)] as String? ?: me(call))
        }
        JSONObject().put("ngpFriendship_acceptInvitation",
            if (found) outcome("NGPFriendship_AcceptInvitationSuccess").put("senderId", id)
            else outcome("NGPFriendship_InvitationNotFoundError").put("description", "No request"))
    }
    handle("NgpFriendshipRejectInvitation") { call ->
        val id = input(call).getString("senderId")
        links("invites", me(call)).remove(id)
        JSONObject().put("ngpFriendship_rejectInvitation", outcome("NGPFriendship_RejectInvitationSuccess").put("senderId", id))
    }
    handle("NgpPlayerPrivacyAddBlock") { call ->
        val id = input(call).getString("playerId")
        storeBlock(me(call), id)
        endFriendship(me(call), id, told = false)
        JSONObject().put("ngpPlayerPrivacy_addPlayerBlock", outcome("NGPPlayerPrivacy_AddPlayerBlockSuccess").put("blockedId", id))
    }
    handle("NgpPlayerPrivacyRemoveBlock") { call ->
        val id = input(call).getString("playerId")
        val found = links("blocks", me(call)).remove(id) != null
        if (found) pushTopicEvent("ngp-player-unblocked", me(call), id)
        JSONObject().put("ngpPlayerPrivacy_removePlayerBlock",
            if (found) outcome("NGPPlayerPrivacy_RemovePlayerBlockSuccess").put("unblockedId", id)
            else outcome("NGPPlayerPrivacy_PlayerBlockNotFoundError").put("description", "Not blocked"))
    }
    handle("NgpFriendshipReportPlayer") { call ->
        reports() += input(call)
        JSONObject().put("reportPlayer", outcome("GameModerationResponse").put("isSuccess", true))
    }
    handle("acknowledgeFriend") { call ->
        val inputs = call.variables.getJSONArray("input")
        for (i in 0 until inputs.length()) links("acknowledged", me(call))[inputs.getJSONObject(i).getString("playerId")] = CREATED_AT
        JSONObject().put("ngpSocial_acknowledgeFriend", outcome("NGPSocial_AcknowledgeNotificationSuccess")
            .put("notifications", JSONArray()).put("ngpCurrentPlayer", JSONObject().put("id", me(call))))
    }
    // The social web app's sign-in token.
    handle("createAutoLoginToken") { call -> JSONObject().put("createAutoLoginToken", "alt-" + me(call)) }
}
