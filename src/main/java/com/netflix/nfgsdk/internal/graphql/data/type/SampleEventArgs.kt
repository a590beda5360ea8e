/*
 * Carries seven optional page capability settings as a GraphQL input object, with each field
 * defaulting to Absent so callers set only what they need. equals, hashCode and toString all cover
 * the same seven fields in declaration order, so a new field must be added to all three to keep
 * equal objects hashing alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input for PinotCapabilitiesPageBaseInput.
 */
data class SampleEventArgs(
    val capabilitiesBySection: Optional<PlatformErrorReporter> = Optional.Absent,
    val maxTotalSections: Optional<Int> = Optional.Absent,
    val viewportWidthInBoxshots: Optional<Int> = Optional.Absent,
    val canSupportForcedRefresh: Optional<Boolean> = Optional.Absent,
    val canHandlePlayingCloudGames: Optional<Boolean> = Optional.Absent,
    val canHandlePlayingLiveOnChannelEvents: Optional<Boolean> = Optional.Absent,
    val canHandleLiveOnChannelEventState: Optional<Boolean> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SampleEventArgs) return false
        // Two objects are equal only when every field matches, and Absent differs from any Present
        // value. For example, maxTotalSections Absent versus Present(10) makes the objects
        // unequal.
        return capabilitiesBySection == other.capabilitiesBySection
            && maxTotalSections == other.maxTotalSections
            && viewportWidthInBoxshots == other.viewportWidthInBoxshots
            && canSupportForcedRefresh == other.canSupportForcedRefresh
            && canHandlePlayingCloudGames == other.canHandlePlayingCloudGames
            && canHandlePlayingLiveOnChannelEvents == other.canHandlePlayingLiveOnChannelEvents
            && canHandleLiveOnChannelEventState == other.canHandleLiveOnChannelEventState
    }

    override fun hashCode(): Int {
        // Combines the fields as h0·31^6 + h1·31^5 + … + h6, with Int overflow wrapping silently.
        // Because field order changes the result, two inputs whose values are swapped between
        // fields usually hash differently.
        var result = capabilitiesBySection.hashCode()
        result = 31 * result + maxTotalSections.hashCode()
        result = 31 * result + viewportWidthInBoxshots.hashCode()
        result = 31 * result + canSupportForcedRefresh.hashCode()
        result = 31 * result + canHandlePlayingCloudGames.hashCode()
        result = 31 * result + canHandlePlayingLiveOnChannelEvents.hashCode()
        result = 31 * result + canHandleLiveOnChannelEventState.hashCode()
        return result
    }

    /**
     * Prints the schema input name with each field's own label, unlike the single-field inputs,
     * which print base.
     */
    override fun toString(): String =
        "PinotCapabilitiesPageBaseInput(" +
            "capabilitiesBySection=$capabilitiesBySection," +
            " maxTotalSections=$maxTotalSections," +
            " viewportWidthInBoxshots=$viewportWidthInBoxshots," +
            " canSupportForcedRefresh=$canSupportForcedRefresh," +
            " canHandlePlayingCloudGames=$canHandlePlayingCloudGames," +
            " canHandlePlayingLiveOnChannelEvents=$canHandlePlayingLiveOnChannelEvents," +
            " canHandleLiveOnChannelEventState=$canHandleLiveOnChannelEventState)".toString()
}
