/*
 * Renaming a constant changes the logged string, because ExtCLUtils writes name().
 */
package com.netflix.cl.model.game

/**
 * Client-logging enum CloudSaveRequestType; logged by constant name.
 */
enum class CloudSaveRequestType {
    deleteSlot,
    getIds,
    readId,
    resolveSlotLocal,
    resolveSlotRemote,
    saveSlot
}
