/*
 * Builds the Apollo object type AB71816_PinotAudioAndSubtitlesTabSectionTreatment and declares
 * that it implements the interface returned by PinotSectionTreatment.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * The audioAndSubtitles tab app section
 */
class AudioAndSubtitlesTabSectionTreatment {
    companion object {
        val type = ObjectType.Builder("AB71816_PinotAudioAndSubtitlesTabSectionTreatment").interfaces(listOf(
      PinotSectionTreatment.type(),
    )).build()
    }
}
