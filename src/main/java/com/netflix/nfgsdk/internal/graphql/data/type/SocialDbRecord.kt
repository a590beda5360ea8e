/*
 * Carries four optional app, OS and SDK version fields. Each defaults to Optional.Absent, and all
 * four take part in equality, hashing and text output.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Each field is typed Optional of a nullable value, so Optional.Absent and Optional.Present(null)
 * are separate states that the caller must choose between.
 */
class SocialDbRecord(
    val appVersion: Optional<String?> = Optional.Absent,
    val appVersionState: Optional<AppVersionState?> = Optional.Absent,
    val osVersion: Optional<String?> = Optional.Absent,
    val sdkVersion: Optional<String?> = Optional.Absent
) {
    /**
     * Two records are equal only when all four fields match pairwise. The checks run in
     * declaration order and stop at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SocialDbRecord) {
            return false
        }
        val record = other
        if (appVersion != record.appVersion) {
            return false
        }
        if (appVersionState != record.appVersionState) {
            return false
        }
        if (osVersion != record.osVersion) {
            return false
        }
        if (sdkVersion != record.sdkVersion) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the four field hashes in declaration order with multiplier 31, wrapping on Int
        // overflow. For example, hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return ((appVersion.hashCode() * 31 + appVersionState.hashCode()) * 31 + osVersion.hashCode()) * 31 + sdkVersion.hashCode()
    }

    override fun toString(): String {
        val appVersion = this.appVersion
        val appVersionState = this.appVersionState
        val osVersion = this.osVersion
        val sdkVersion = this.sdkVersion
        return "SyntheticAllocationPayload(appVersion=$appVersion, appVersionState=$appVersionState, osVersion=$osVersion, sdkVersion=$sdkVersion)"
    }
}
