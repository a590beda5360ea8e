/*
 * Two constants, logged as the strings "added" or "removed".
 */
package com.netflix.cl.model.game

/**
 * Client-logging enum BlockStatusAsync; logged by constant name.
 */
enum class BlockStatusAsync {
    added,
    removed
}
