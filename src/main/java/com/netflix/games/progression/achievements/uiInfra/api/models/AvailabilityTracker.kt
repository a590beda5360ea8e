/*
 * update records each report until one is true, markAvailable jumps straight to that end state,
 * and the query methods read the one state field.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

/**
 * Availability state that starts UNKNOWN and, once AVAILABLE, stays AVAILABLE.
 */
class AvailabilityTracker {
    enum class Availability {
        UNKNOWN,
        NOT_AVAILABLE,
        AVAILABLE,
    }

    private var state: Availability = Availability.UNKNOWN

    fun update(available: Boolean) {
        // Keeps AVAILABLE final: update(true) then update(false) stays AVAILABLE, while
        // update(false) then update(true) ends AVAILABLE.
        if (state == Availability.AVAILABLE) return
        state = if (available) Availability.AVAILABLE else Availability.NOT_AVAILABLE
    }

    fun markAvailable() {
        if (state != Availability.AVAILABLE) state = Availability.AVAILABLE
    }

    fun isAvailable(): Boolean = state == Availability.AVAILABLE

    fun isUnknown(): Boolean = state == Availability.UNKNOWN

    fun isResolved(): Boolean = state == Availability.UNKNOWN || state == Availability.AVAILABLE
}
