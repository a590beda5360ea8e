/*
 * Each value names one outcome of setting a handle, and HandleAvailabilityStatus reuses the same
 * values.
 */
package com.netflix.nfgsdk.internal.playeridentity

/**
 * Outcome of setting the player's handle (SetHandleRequest).
 */
enum class Status {
    Ok,
    ModerationError,
    UnavailableError,
    ValidationError,
    Unknown,
    NetworkError,
    ServerInternalError,
    ServerUnavailableError,
}
