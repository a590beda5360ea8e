/*
 * The stand-in server's stats: the game's stat definitions (storeStatDefinition) and each player's
 * submitted values, summed per stat; a submission sent again under the same idempotent key counts
 * once. An unknown stat is answered with its error, a known one that has no value yet too.
 */
package com.netflix.nfgsdk.server

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

fun StandInServer.storeStatDefinition(name: String) {
    table("statDefinitions")[name] = name
}

/** The player's aggregated value of each stat. */
@Suppress("UNCHECKED_CAST")
fun StandInServer.statTotals(player: String): MutableMap<String, Int> =
    table("statTotals").getOrPut(player) { ConcurrentHashMap<String, Int>() } as MutableMap<String, Int>

fun StandInServer.serveStats() {
    handle("SubmitStatsBatch") { call ->
        val totals = statTotals(call.statsPlayer())
        val stats = call.variables.getJSONArray("statsArray")
        JSONObject().put("ngpStat_submitStatValuesAsInts", JSONArray((0 until stats.length()).map { index ->
            val stat = stats.getJSONObject(index)
            val name = stat.getString("statDefinitionName")
            if (!table("statDefinitions").containsKey(name)) {
                JSONObject().put("__typename", "NGPStat_UnknownStatDefinitionError")
            } else {
                val value = stat.getInt("statValue")
                if (table("statKeys").putIfAbsent(stat.getString("idempotentKey"), name) == null) totals.merge(name, value, Int::plus)
                JSONObject().put("__typename", "NGPStat_SubmitStatValueAsIntSuccess").put("statDefinitionName", name)
                    .put("statValue", value).put("aggregatedStatValue", totals.getValue(name))
            }
        }))
    }
    handle("GetAggregatedStatValue") { call ->
        val name = call.variables.getString("aggregatedStatName")
        val total = statTotals(call.statsPlayer())[name]
        JSONObject().put("ngpStat_aggregatedStatValue", when {
            !table("statDefinitions").containsKey(name) -> JSONObject().put("__typename", "NGPStat_UnknownStatDefinitionError")
            total == null -> JSONObject().put("__typename", "NGPStat_StatValueNotFoundError")
            else -> JSONObject().put("__typename", "NGPStat_StatValueSuccess").put("statDefinitionName", name)
                .put("aggregatedStatValueAsInt", total)
        })
    }
}

private fun GraphQlCall.statsPlayer() = requireUser().getString("id")
