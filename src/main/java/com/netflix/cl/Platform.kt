/*
 * Logger calls this outside its lock, with a payload that holds the contexts and items arrays.
 */
package com.netflix.cl

import org.json.JSONObject

/**
 * Where [Logger] hands each batch of logged items: the SDK's logging platform sends it to the
 * client-logging endpoint ([path] names another endpoint path, null for the default one).
 */
fun interface Platform {
    fun send(payload: JSONObject, path: String?)
}
