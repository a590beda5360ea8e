/*
 * Maps the SDK's priority names onto Volley's request priorities and offers a lookup from header
 * text.
 */
package com.netflix.mediaclient.service.net.volley.request

import com.android.volley.Request

/**
 * The priority that a data request is queued at.
 */
enum class VolleyPriority(val volleyPriority: Request.Priority) {
    LOW(Request.Priority.LOW),
    NORMAL(Request.Priority.NORMAL),
    HIGH(Request.Priority.HIGH),
    IMMEDIATE(Request.Priority.IMMEDIATE);

    /**
     * Matching is exact and case-sensitive, so "high", an empty string or null all give NORMAL.
     */
    companion object {
        /** The priority that a request header names, NORMAL when it names none. */
        @JvmStatic
        fun fromHeader(value: String?): VolleyPriority = values().firstOrNull { it.name == value } ?: NORMAL
    }
}
