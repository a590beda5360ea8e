package com.netflix.nfgsdk.internal.playeridentity

/**
 * Outcome of a handle availability check (CheckHandleAvailabilityRequest): the same outcomes as
 * setting the handle, which the identity screen reads alike.
 */
typealias HandleAvailabilityStatus = Status
