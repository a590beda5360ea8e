package com.netflix.mediaclient.util

import java.util.UUID

/** A fresh id for each client-logging event that needs one. */
object EventIdGenerator {
    @JvmStatic
    fun nextId(): String = UUID.randomUUID().toString()
}
