/*
 * CloudSaveDbRecord.slotStatus takes one of these, and it is logged as its name.
 */
package com.netflix.cl.model.game

/**
 * Client-logging enum SlotStatus; logged by constant name.
 */
enum class SlotStatus {
    conflict,
    local,
    remote
}
