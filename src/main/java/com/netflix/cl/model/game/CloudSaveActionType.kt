/*
 * Two constants, logged as the strings "read" or "write".
 */
package com.netflix.cl.model.game

/**
 * Client-logging enum CloudSaveActionType; logged by constant name.
 */
enum class CloudSaveActionType {
    read,
    write
}
