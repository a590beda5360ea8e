/*
 * Wraps a JSONObject built by the caller under allocations. As an Exclusive context, a new one
 * replaces the earlier TestAllocations in Logger.
 */
package com.netflix.cl.model.context

import com.netflix.cl.model.Exclusive
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging context "TestAllocations".
 */
class TestAllocations @JvmOverloads constructor(
    val allocations: JSONObject? = null
) : CLContext(), Exclusive {
    init {
        addContextType("TestAllocations")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "allocations", allocations)
    }
}
