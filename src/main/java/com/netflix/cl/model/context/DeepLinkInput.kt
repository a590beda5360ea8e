/*
 * An Exclusive context, so Logger.addContext replaces any earlier DeepLinkInput. Its JSON is type
 * ["DeepLinkInput"] plus shared, deepLink and version.
 */
package com.netflix.cl.model.context

import com.netflix.cl.model.Exclusive
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging context "DeepLinkInput".
 */
class DeepLinkInput @JvmOverloads constructor(
    val shared: Boolean? = null,
    val deepLink: String? = null,
    val version: Double? = null
) : CLContext(), Exclusive {
    init {
        // Runs after CLContext's constructor, which adds no name, making this the only type name
        // in the list.
        addContextType("DeepLinkInput")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "shared", shared)
        ExtCLUtils.addObjectToJson(json, "deepLink", deepLink)
        ExtCLUtils.addObjectToJson(json, "version", version)
    }
}
