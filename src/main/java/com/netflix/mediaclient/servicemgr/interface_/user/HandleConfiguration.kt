package com.netflix.mediaclient.servicemgr.interface_.user

/**
 * What a profile's handle must be: its length limits, its pattern, and whether one is required.
 */
data class HandleConfiguration(
    val minLength: Int?,
    val maxLength: Int?,
    val pattern: String?,
    val isHandleRequired: Boolean,
)
