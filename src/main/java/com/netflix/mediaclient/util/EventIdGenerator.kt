/*
 * Each id is a random version 4 UUID in its 36-character string form.
 */
package com.netflix.mediaclient.util

import java.util.UUID

/**
 * Ids for logged events, unique across installs.
 */
object EventIdGenerator {
    @JvmStatic
    fun nextId(): String = UUID.randomUUID().toString()
}
