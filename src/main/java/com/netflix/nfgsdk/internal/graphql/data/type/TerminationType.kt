/*
 * Carries two required resolution values and five optional settings for artwork handling. It
 * defines field-by-field equality and a printable form that lists every field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * None of the seven parameters has a default. Every caller must supply both resolution values and
 * must pass Optional.Absent for each optional setting it leaves unset.
 */
class TerminationType(
    val deviceResolution: StatsService,
    val artworkResolution: StatsService,
    val roundingStrategy: Optional<StatItem>,
    val supportsAstcFormat: Optional<Boolean>,
    val useWebPForLargeImages: Optional<Boolean>,
    val useWebPForAllImages: Optional<Boolean>,
    val disablePersonalization: Optional<Boolean>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TerminationType) return false
        // Fields are checked in declaration order, and the first mismatch returns false. Optional
        // fields treat absent against absent as equal, and absent against present as unequal.
        if (deviceResolution != other.deviceResolution) return false
        if (artworkResolution != other.artworkResolution) return false
        if (roundingStrategy != other.roundingStrategy) return false
        if (supportsAstcFormat != other.supportsAstcFormat) return false
        if (useWebPForLargeImages != other.useWebPForLargeImages) return false
        if (useWebPForAllImages != other.useWebPForAllImages) return false
        if (disablePersonalization != other.disablePersonalization) return false
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    /**
     * Prints deviceResolution, artworkResolution and the five Optional fields.
     */
    override fun toString(): String {
        return "TVUIArtworkCapability(deviceResolution=$deviceResolution, artworkResolution=$artworkResolution, roundingStrategy=$roundingStrategy, supportsAstcFormat=$supportsAstcFormat, useWebPForLargeImages=$useWebPForLargeImages, useWebPForAllImages=$useWebPForAllImages, disablePersonalization=$disablePersonalization)"
    }
}
