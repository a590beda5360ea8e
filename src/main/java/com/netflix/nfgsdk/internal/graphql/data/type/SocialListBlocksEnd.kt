/*
 * Pairs a required path string with an optional pageCapabilities value, and bases equality,
 * hashing and text output on both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Neither parameter has a default, so every caller must pass pageCapabilities explicitly, even
 * when it is Optional.Absent.
 */
class SocialListBlocksEnd(
    val pageCapabilities: Optional<NetflixTraceEventTypeSample>,
    val path: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SocialListBlocksEnd) {
            return false
        }
        val end = other
        if (pageCapabilities != end.pageCapabilities) {
            return false
        }
        if (path != end.path) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes in declaration order. For example, a pageCapabilities hash of 2
        // and a path hash of 5 give 2*31+5 = 67.
        return pageCapabilities.hashCode() * 31 + path.hashCode()
    }

    override fun toString(): String {
        return "PinotGamesSdkHomeRequestOptionsInput(pageCapabilities=$pageCapabilities, path=$path)"
    }
}
