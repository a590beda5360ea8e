/*
 * The stand-in server's game details pages: it answers the SDK's details query (pinotGameDetailPage)
 * for the game id that it was sent, from the game that it stores (storeGame) and the details stored
 * with it (storeGameDetails), and the section query (PinotSectionEdgeById) for a menu section's next
 * entities.
 */
package com.netflix.nfgsdk.server

import org.json.JSONArray
import org.json.JSONObject

/**
 * What a game's details page shows beyond its card: [orientation] (PORTRAIT or LANDSCAPE),
 * [synopsis], [similar] game ids, and its rating by [ratingBoard] ([rating], with [reasons]).
 */
fun StandInServer.storeGameDetails(
    gameId: Int,
    orientation: String = "PORTRAIT",
    synopsis: String = "",
    similar: List<Int> = emptyList(),
    ratingBoard: String? = null,
    rating: String? = null,
    reasons: List<String> = emptyList(),
) {
    (table("games")[gameId.toString()] as JSONObject).put("orientation", orientation).put("synopsis", synopsis)
        .put("similar", JSONArray(similar)).putOpt("ratingBoard", ratingBoard).putOpt("rating", rating).put("reasons", JSONArray(reasons))
}

fun StandInServer.serveGameDetails() {
    handle("pinotGameDetailPage") { call -> gameDetailsPage(call) }
    handle("PinotSectionEdgeById") { call -> gamesMenuSection(call) }
}

/** The answer to the details query [call]: its game, or none for an id that the server doesn't hold. */
fun StandInServer.gameDetailsPage(call: GraphQlCall): JSONObject {
    val game = table("games")[call.variables.getInt("gameId").toString()] as JSONObject?
    return JSONObject().put("games", JSONArray(listOfNotNull(game?.let { gameNode(it, withDetails = true) })))
}

private fun StandInServer.gameNode(game: JSONObject, withDetails: Boolean): JSONObject {
    val id = game.getInt("gameId")
    val tags = game.getJSONArray("tags")
    val node = JSONObject().put("__typename", "Game").put("gameId", id).put("unifiedEntityId", game.getString("unifiedEntityId"))
        .put("title", game.getString("title"))
        .put("tags", JSONArray((0 until tags.length()).map { JSONObject().put("displayName", tags.getString(it)) }))
        .put("subGame", JSONObject.NULL)
        .put(
            "contentAdvisory",
            if (game.has("rating")) {
                val reasons = game.getJSONArray("reasons")
                JSONObject().put("certificationValue", game.getString("rating")).put("certificationRatingId", 1)
                    .put("boardId", 1).put("boardName", game.optString("ratingBoard")).put("i18nRating", game.getString("rating"))
                    .put("maturityLevel", 50).put("maturityDescription", "Rated ${game.getString("rating")}").put("shortDescription", JSONObject.NULL)
                    .put("reasons", JSONArray((0 until reasons.length()).map { JSONObject().put("iconId", it).put("text", reasons.getString(it)) }))
            } else {
                JSONObject.NULL
            },
        )
        .put("artwork", JSONObject().put("key", "icon-$id").put("url", "$baseUrl/art/icon-$id.png"))
    if (!withDetails) return node
    val similar = game.optJSONArray("similar") ?: JSONArray()
    val art = { kind: String -> JSONArray((1..3).map { JSONObject().put("key", "$kind-$id-$it").put("url", "$baseUrl/art/$kind-$id-$it.jpg") }) }
    return node
        .put("contextualSynopsis", JSONObject().put("text", game.optString("synopsis")).put("evidenceKey", JSONObject.NULL))
        .put("orientation", game.optString("orientation", "PORTRAIT"))
        .put("deviceCompatibility", JSONObject.NULL).put("supportedLanguages", JSONArray(listOf("English")))
        .put("version", "1.0").put("releaseYear", 2024)
        .put("taglineMessage", JSONObject.NULL).put("developer", JSONObject().put("name", "Example Studio"))
        .put("features", JSONObject().put("modes", JSONArray(listOf("Single player"))).put("maximumPlayers", 1).put("minimumPlayers", 1)
            .put("requiresConnectivity", JSONObject.NULL).put("hasControllerSupport", "false"))
        .put("horizontalArtworks", art("horizontal")).put("verticalArtworks", art("vertical"))
        .put("similarGames", JSONArray((0 until similar.length()).mapNotNull { table("games")[similar.getInt(it).toString()] as JSONObject? }.map { gameNode(it, withDetails = false) }))
        .put("promoVideo", JSONObject.NULL)
        .put("heroImageAsset", JSONObject().put("key", "hero-$id").put("url", "$baseUrl/art/hero-$id.jpg"))
        .put("landscapeHeroImageAsset", JSONObject().put("key", "hero-landscape-$id").put("url", "$baseUrl/art/hero-landscape-$id.jpg"))
        .put("recommendedTrailer", JSONObject.NULL)
        .put("androidInstallation", JSONObject().put("packageName", game.getString("packageName")).put("appStoreUrl", JSONObject.NULL)
            .put("minMemoryGb", 2).put("minSdkVersion", 26).put("packageSizeInMb", 100).put("numProcessors", 4))
}
