/*
 * Holds one optional UiLocale value as an input holder, and bases equality, hashing and text
 * output on that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SocialBlockStatusUpdated private constructor(
    val base: Optional<UiLocale>
) {
    /**
     * The primary constructor is private, so callers outside the class can only create an instance
     * whose base is Optional.Absent.
     */
    constructor() : this(Optional.Absent)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SocialBlockStatusUpdated) {
            return false
        }
        val updated = other
        if (base != updated.base) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotEpisodicPodcastSectionTreatmentInput(base=$base)"
    }
}
