/*
 * The stand-in server's shared links: a link generated for a player keeps the payload it was made
 * with and who made it; the link's context gives them back, and an unknown link is answered with
 * its error.
 */
package com.netflix.nfgsdk.server

import org.json.JSONObject

fun StandInServer.serveDeepLinks() {
    handle("NgpLinkSharingGenerateLink") { call ->
        val url = "$baseUrl/links/${table("links").size + 1}"
        table("links")[url] = JSONObject().put("player", call.requireUser().getString("id"))
            .put("payload", call.variables.getJSONObject("input").opt("payload") ?: JSONObject.NULL)
        JSONObject().put("ngpLinks_generateLink", JSONObject().put("__typename", "NGPLinks_GenerateLinkSuccess")
            .put("link", JSONObject().put("url", url)))
    }
    handle("NgpLinkSharingGetLinkContext") { call ->
        val link = table("links")[call.variables.getString("url")] as JSONObject?
        JSONObject().put("ngpLinks_getLinkContext", if (link == null) {
            JSONObject().put("__typename", "NGPLinks_LinkNotFoundError").put("developerMessage", "No such link")
        } else {
            val player = link.getString("player")
            JSONObject().put("__typename", "NGPLinks_GetLinkContextSuccess").put("link", JSONObject()
                .put("payload", link.get("payload"))
                .put("player", JSONObject().put("__typename", "NGPPlayer").put("id", player)
                    .put("publicIdentity", JSONObject().put("handle", JSONObject().put("fullHandle", table("publicPlayers")[player] ?: JSONObject.NULL)))
                    .put("profileIcon", JSONObject().put("__typename", "NGPPlayer_ProfileIconUnavailableError").put("message", "No icon"))))
        })
    }
}
