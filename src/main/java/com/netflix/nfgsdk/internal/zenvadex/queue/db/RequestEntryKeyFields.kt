/*
 * Groups four fields, and data-class equality compares all four together.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue.db

data class RequestEntryKeyFields(val profileGuid: String, val slotId: String, val requestUuid: String, val type: Int)
