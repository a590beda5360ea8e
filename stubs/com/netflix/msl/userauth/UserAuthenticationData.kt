/*
 * Stand-in for the message security layer (MSL) core library, which the maker does not publish in a
 * registry: the data by which a user proves who it is, by scheme.
 */
package com.netflix.msl.userauth

import org.json.JSONObject

/**
 * Open, with the auth data fixed at construction; in MSL this class is abstract and each scheme's
 * subclass builds its own auth data.
 */
open class UserAuthenticationData(val scheme: String, val authData: JSONObject) {
    fun toJson(): JSONObject = JSONObject().put("scheme", scheme).put("authdata", authData)
}
