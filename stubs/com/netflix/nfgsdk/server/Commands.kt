/*
 * The stand-in server's guest accounts, for the headless guest-account command and a guest's
 * transfer to an account: each guest account that the server creates is a new account of one
 * profile, its owner's (the account and the profile have one guid), not a member, signed in on
 * the device that asked for it; a member claims a guest's progress for their player.
 */
package com.netflix.nfgsdk.server

import org.json.JSONObject

/** The member player that claimed the guest's progress, or null. */
fun StandInServer.claimOf(guest: String): String? = table("claims")[guest] as String?

fun StandInServer.serveGuestAccounts() {
    handle("NgpSignupCreateGuestAccount") { call ->
        val guest = "guest-" + (table("accounts").size + 1)
        table("accounts")[guest] = JSONObject().put("ownerGuid", guest).put("password", "")
            .put("membershipStatus", "NON_REGISTERED_MEMBER")
        table("accountProfiles")[guest] = listOf(StoredProfile(guest, "Guest"))
        call.signedInUser = JSONObject().put("account", guest).put("id", guest)
        // The account as the account's refresh answers it.
        val account = answer(GraphQlCall("RefreshAccount", JSONObject(), call.esn, call.signedInUser, emptyMap()))
            .getJSONObject("data").getJSONObject("account")
        JSONObject().put("ngpSignupGuestAccount", JSONObject().put("__typename", "NGPSignupGuestAccountSuccess")
            .put("account", account)
            .put("signupFlowState", JSONObject().put("__typename", "NGPSignupFlowState").put("flowKey", "flow-$guest")
                .put("mode", JSONObject().put("__typename", "NGPSignupOrderConfirmMode").put("title", JSONObject.NULL))
                .put("error", JSONObject.NULL)))
    }
    handle("NgpPlayerClaimGuest") { call ->
        val guest = call.variables.getJSONObject("input").getString("guestPlayerId")
        val claim = if (table("accounts")[guest] == null) {
            JSONObject().put("__typename", "NGPPlayer_GuestPlayerNotFound").put("message", "No guest $guest")
        } else {
            table("claims")[guest] = call.requireUser().getString("id")
            JSONObject().put("__typename", "NGPPlayer_ClaimGuestSuccess").put("message", "Claimed")
        }
        JSONObject().put("ngpplayer_claimGuest", claim)
    }
}

