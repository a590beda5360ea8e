/*
 * Hands out random UUID strings, a fresh value on each call.
 */
package com.netflix.nfgsdk.internal.cloudsave.util

import java.util.UUID

/** Ids that tie a call's start event to its end event. */
object IdGenerator {
    fun newId(): String = UUID.randomUUID().toString()
}
