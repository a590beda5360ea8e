/*
 * Wraps a JSON object of NRTS parameters and gives it value semantics. At construction the JSON is
 * converted into nested Kotlin maps and lists. That structure is then rendered to one canonical
 * string, with map keys sorted and list elements sorted. Equality, hashing and toString all rely
 * on that string, so two objects whose JSON differs only in key or array order compare equal and
 * hash alike.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.nrts.model.NrtsParameters
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implementation of NRTS parameters provider based on the supplied JSON
 */
class NrtsParametersJsonImpl(private val json: JSONObject) : NrtsParameters {
    /**
     * Computed once here, so later changes to the JSONObject returned by toJson do not alter
     * equality, hash or toString.
     */
    private val formatted: String = formatMap(toMap(json))

    fun toJson(): JSONObject {
        return json
    }

    /**
     * Will produce string of the format:
     * (key1=value1, key2=value2, key3=value3)
     * where lined up key and value in position will be coming from SortedMap.
     */
    private fun formatMap(map: Map<String, *>): String {
        val sortedMap = map.toSortedMap()
        val transform: (Map.Entry<String, *>) -> String = { entry: Map.Entry<String, *> ->
            when (val value = entry.value) {
                is Map<*, *> -> "${entry.key}=" + formatMap(value as Map<String, *>)
                is List<*> -> "${entry.key}=" + formatList(value)
                else -> entry.toString()
            }
        }
        // Example: {"b":1,"a":{"d":2,"c":3}} becomes "(a=(c=3, d=2), b=1)". Nested maps recurse,
        // and other values fall back to the entry's own key=value text.
        return sortedMap.entries.joinToString(prefix = "(", postfix = ")", transform = transform)
    }

    /**
     * Will produce string of the format:
     * [value1, value2, value3]
     * where values will be coming from sorted list.
     */
    private fun formatList(list: List<*>): String {
        // Elements are ordered by their toString before formatting, so [3,1,2] and [1,2,3] both
        // render as "[1, 2, 3]".
        val sortedList = list.sortedBy { it.toString() }
        val transform: (Any?) -> String = {
            when (it) {
                is Map<*, *> -> formatMap(it as Map<String, *>)
                is List<*> -> formatList(it)
                else -> it.toString()
            }
        }
        return sortedList.joinToString(prefix = "[", postfix = "]", transform = transform)
    }

    private fun toMap(json: JSONObject): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        val keys = json.keys().asSequence() as Sequence<String>
        keys.forEach { key ->
            var value = json[key]
            if (value is JSONArray) {
                // The array is rebuilt as an object keyed "0", "1", … and passed through toMap, so
                // its nested objects, arrays and JSON nulls get the same conversion. The resulting
                // element order is irrelevant because formatList sorts it.
                value = toMap(JSONObject((0 until value.length()).associate { it.toString() to value[it] })).values.toList()
            } else if (value is JSONObject) {
                value = toMap(value)
            } else if (value == JSONObject.NULL) {
                // JSONObject.NULL becomes a Kotlin null, so it renders as "key=null".
                value = null
            }
            map[key] = value
        }
        return map
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NrtsParametersJsonImpl) return false

        return formatted == other.formatted
    }

    override fun hashCode(): Int {
        return formatted.hashCode()
    }

    override fun toString(): String {
        return "NrtsParametersJsonImpl($formatted)"
    }
}
