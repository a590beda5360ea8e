/*
 * Exclusive, so adding a new one through Logger.addContext drops the previous one. Its JSON holds
 * the type array and uuid.
 */
package com.netflix.cl.model.context

import com.netflix.cl.model.Exclusive
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging context "DeepLinkSharedContext".
 */
class DeepLinkSharedContext @JvmOverloads constructor(
    val uuid: String? = null
) : CLContext(), Exclusive {
    init {
        addContextType("DeepLinkSharedContext")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "uuid", uuid)
    }
}
