/*
 * The stand-in server's games menu (discovery) pages: it answers the SDK's page query
 * (pinotGamesSdkMenuPageNew) from the games and the page layouts that it stores, one page of
 * sections from the row cursor that it was sent, each with the first entities of its games.
 */
package com.netflix.nfgsdk.server

import org.json.JSONArray
import org.json.JSONObject

/** A game of the catalog: what its app icon and its details page show. */
fun StandInServer.storeGame(gameId: Int, title: String, tags: List<String> = emptyList(), packageName: String = "com.example.game$gameId") {
    table("games")[gameId.toString()] = JSONObject().put("gameId", gameId).put("title", title)
        .put("unifiedEntityId", "Game:$gameId").put("packageName", packageName).put("tags", JSONArray(tags))
}

/**
 * The sections of the menu page of [path], top to bottom: each has a `kind` (the server's section
 * type), an optional `title` and `games`
 * (game ids; a PinotSingleItemSection shows the first as the game's billboard); the title of a
 * PinotZeroItemsSection is its multi-headline header, the others' their display string.
 */
fun StandInServer.storeMenuLayout(path: String, vararg sections: JSONObject) {
    table("menuLayouts")[path] = sections.toList()
}

fun section(kind: String, title: String? = null, vararg games: Int): JSONObject =
    JSONObject().put("kind", kind).putOpt("title", title).put("games", JSONArray(games.toList()))

fun StandInServer.serveGamesMenu() {
    handle("pinotGamesSdkMenuPageNew") { call -> gamesMenuPage(call) }
}

/** The answer to the page query [call]. */
fun StandInServer.gamesMenuPage(call: GraphQlCall): JSONObject {
        val path = call.variables.optJSONObject("options")?.optString("path").orEmpty()
        @Suppress("UNCHECKED_CAST")
        val layout = table("menuLayouts")[path] as List<JSONObject>? ?: throw GraphQlError("No page at $path")
        val rows = call.variables.optInt("rows", 10)
        val cols = call.variables.optInt("cols", 10)
        val first = call.variables.optString("rowCursor").toIntOrNull() ?: 0
        val page = layout.drop(first).take(rows)
        val edges = JSONArray()
        page.forEachIndexed { i, spec ->
            val index = first + i
            edges.put(
                JSONObject().put("__typename", "PinotSectionEdge").put("id", "$path-section-$index").put("cursor", "$index")
                    .put("node", sectionNode(spec, index, cols)),
            )
        }
        return JSONObject()
            .put(
                "pinotGamesSdkHomePage",
                JSONObject().put("__typename", "PinotDefaultGamesSdkHomePage").put("id", "page:$path")
                    .put("displayString", "Netflix Games").put("version", "1").put("sessionId", call.esn)
                    .put("expiresTime", JSONObject.NULL)
                    .put("trackingInfo", JSONObject().put("__typename", "PinotGamesSdkPageTrackingInfo").put("requestId", "request-$path"))
                    .put(
                        "sections",
                        JSONObject().put("totalCount", layout.size).put("edges", edges).put(
                            "pageInfo",
                            JSONObject().put("startCursor", "$first").put("endCursor", "${first + page.size}")
                                .put("hasNextPage", first + page.size < layout.size).put("hasPreviousPage", first > 0),
                        ),
                    ),
            )
            .put(
                "globalAssets",
                JSONArray().put(JSONObject().put("unifiedEntityId", "Video:80148069").put("artwork", JSONObject().put("url", "$baseUrl/art/netflix-games-logo.png"))),
            )
}

/** The answer to the section query [call]: the menu section of its edge id, its entities from its cursor. */
fun StandInServer.gamesMenuSection(call: GraphQlCall): JSONObject {
    val edgeId = call.variables.getString("sectionEdgeId")
    val path = edgeId.substringBeforeLast("-section-")
    val index = edgeId.substringAfterLast("-section-").toInt()
    @Suppress("UNCHECKED_CAST")
    val spec = (table("menuLayouts")[path] as List<JSONObject>?)?.getOrNull(index) ?: throw GraphQlError("No section $edgeId")
    val first = call.variables.optString("entityCursor").toIntOrNull() ?: 0
    return JSONObject().put(
        "pinotSectionEdgeById",
        JSONObject().put("__typename", "PinotSectionEdge").put("id", edgeId).put("cursor", "$index")
            .put("node", sectionNode(spec, index, call.variables.optInt("cols", 10), first)),
    )
}

private fun StandInServer.game(id: Int): JSONObject = table("games")[id.toString()] as JSONObject? ?: throw GraphQlError("No game $id")

private fun StandInServer.sectionNode(spec: JSONObject, index: Int, cols: Int, first: Int = 0): JSONObject {
    val kind = spec.getString("kind")
    val games = spec.getJSONArray("games").let { a -> (0 until a.length()).map { a.getInt(it) } }
    val node = JSONObject().put("__typename", kind).put("id", "section-$index").put("sectionId", "section-$index")
        .put("version", "1").put("loggingData", JSONObject().put("trackId", 1000 + index).put("feature", kind))
    val title = spec.optString("title").takeIf { it.isNotEmpty() }
    node.put("displayString", title ?: JSONObject.NULL)
    node.put(
        "sectionTreatment",
        if (kind == "PinotSingleItemSection") {
            JSONObject().put("__typename", "PinotBillboardSectionTreatment").put("id", "treatment-$index")
        } else if (title != null && kind == "PinotZeroItemsSection") {
            JSONObject().put("__typename", "PinotMultiHeadlineSectionTreatment").put("id", "treatment-$index")
                .put("headline", title).put("subHeadline", JSONObject.NULL).put("orientationMetadata", JSONArray()).put("banner", JSONObject.NULL)
        } else {
            JSONObject().put("__typename", "PinotStandardSectionTreatment").put("id", "treatment-$index")
        },
    )
    when (kind) {
        "PinotSingleItemSection" -> node.put("entity", games.firstOrNull()?.let { billboard(game(it)) } ?: JSONObject.NULL)
        "PinotZeroItemsSection" -> {}
        else -> {
            val shown = games.drop(first).take(cols)
            node.put(
                "entities",
                JSONObject().put("__typename", "PinotEntityConnection").put("totalCount", games.size).put(
                    "edges",
                    JSONArray(shown.mapIndexed { i, id -> JSONObject().put("cursor", "${first + i}").put("node", appIcon(game(id))) }),
                ).put(
                    "pageInfo",
                    JSONObject().put("endCursor", if (games.size > first + shown.size) "${first + shown.size}" else JSONObject.NULL)
                        .put("hasNextPage", games.size > first + shown.size).put("hasPreviousPage", first > 0),
                ),
            )
        }
    }
    return node
}

private fun StandInServer.appIcon(game: JSONObject): JSONObject {
    val tags = game.getJSONArray("tags")
    return JSONObject().put("__typename", "PinotAppIconEntityTreatment")
        .put(
            "unifiedEntity",
            JSONObject().put("__typename", "Game").put("gameId", game.getInt("gameId")).put("detailsPageType", "GameDetailsPage")
                .put("unifiedEntityId", game.getString("unifiedEntityId")).put("title", game.getString("title"))
                .put("tags", JSONArray((0 until tags.length()).map { JSONObject().put("id", it).put("displayName", tags.getString(it)).put("isDisplayable", true) }))
                .put("subGame", JSONObject.NULL),
        )
        .put("onPress", JSONObject().put("__typename", "PinotNavigateToDisplayPageAction").put("id", "display-${game.getInt("gameId")}"))
        .put(
            "contextualArtwork",
            JSONObject().put("icon", JSONObject().put("__typename", "Image").put("key", "icon-${game.getInt("gameId")}").put("url", "$baseUrl/art/icon-${game.getInt("gameId")}.png")),
        )
}

private fun billboard(game: JSONObject): JSONObject = JSONObject().put("__typename", "PinotPlayGameBillboardEntityTreatment")
    .put("displayString", game.getString("title"))
    .put("loggingData", JSONObject().put("impressionToken", "billboard-${game.getInt("gameId")}"))
    .put(
        "buttons",
        JSONArray(
            listOf("PinotResumeGameAction", "PinotNavigateToAchievementsAction").map { action ->
                JSONObject().put("__typename", "PinotHawkinsButton").put("displayString", JSONObject.NULL)
                    .put("onPress", JSONObject().put("__typename", action).put("id", "$action-${game.getInt("gameId")}"))
            },
        ),
    )
