/*
 * Input holder with two optional fields, each defaulting to Optional.Absent so that an omitted
 * field stays distinct from one that was set. Equality, hashing and text are written by hand over
 * both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AndroidWebViewPackageInfo(
    val base: Optional<MaturityLevel> = Optional.Absent,
    val canHandleActions: Optional<List<removeExclusiveContext>> = Optional.Absent
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidWebViewPackageInfo) {
            return false
        }
        if (this.base != other.base) {
            return false
        }
        if (this.canHandleActions != other.canHandleActions) {
            return false
        }
        return true
    }

    /**
     * Combines the two field hashes as base*31 + canHandleActions, which matches equals comparing
     * exactly these fields. For example, hashes 2 and 5 give 67.
     */
    override fun hashCode(): Int = base.hashCode() * 31 + canHandleActions.hashCode()

    override fun toString(): String {
        val base = base
        val canHandleActions = canHandleActions
        // The text uses the name PinotCapabilitiesSmallGameUpdateWithAppIconEntityTreatmentInput
        // rather than the class name.
        return "PinotCapabilitiesSmallGameUpdateWithAppIconEntityTreatmentInput(base=" + base + ", canHandleActions=" + canHandleActions + ")"
    }

}
