/*
 * There is one public builder per entity kind. Each reaches into its own treatment and returns
 * null if the treatment, or the game or video under it, is missing. Otherwise it passes the ids,
 * section metadata, rank and artwork key to one private helper. The helper turns a missing request
 * id into an empty string and passes the section's row and track id through unchanged.
 */
package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.SectionMetadata

/*
 * The tracking info of an entity of the menu page: the entity's ids, the page request it came in,
 * its rank in its section, the section's row and track id, and the key of the image shown.
 * Null when the entity carries no ids.
 */

private fun entityTrackingInfo(
    videoId: Int,
    unifiedEntityId: String,
    section: SectionMetadata,
    rank: Int,
    imageKey: String?,
): TrackingInfo = EntityTrackingInfo(
    videoId,
    unifiedEntityId,
    section.requestId.orEmpty(),
    rank,
    section.row,
    section.trackingId,
    imageKey,
)

fun appIconTrackingInfo(data: ServerElementEntityData.AppIconEntityData): TrackingInfo? {
    val treatment = data.data.pinotAppIconEntityTreatment ?: return null
    val game = treatment.unifiedEntity?.onGame ?: return null
    // Games are tracked by their game id and their icon's image key.
    return entityTrackingInfo(
        game.gameId,
        game.unifiedEntityId,
        data.sectionMetadata,
        data.rank,
        treatment.contextualArtwork?.icon?.basicImage?.key,
    )
}

fun boxArtTrackingInfo(data: ServerElementEntityData.BoxArtEntityData): TrackingInfo? {
    val treatment = data.data.pinotBoxShotEntityTreatment ?: return null
    val video = treatment.unifiedEntity?.movieOrShowEntity?.videoSummaryData ?: return null
    // Both box-art kinds track the video id and the vertical artwork's key; a missing artwork key
    // leaves the image key null without dropping the tracking info.
    return entityTrackingInfo(
        video.videoId,
        video.unifiedEntityId,
        data.sectionMetadata,
        data.rank,
        treatment.contextualArtwork?.verticalArtwork?.basicImage?.key,
    )
}

fun standardBoxArtTrackingInfo(data: ServerElementEntityData.StandardBoxArtEntityData): TrackingInfo? {
    val treatment = data.data.pinotStandardBoxshotEntityTreatment ?: return null
    val video = treatment.unifiedEntity?.movieOrShowEntity?.videoSummaryData ?: return null
    return entityTrackingInfo(
        video.videoId,
        video.unifiedEntityId,
        data.sectionMetadata,
        data.rank,
        treatment.contextualArtwork?.verticalArtwork?.basicImage?.key,
    )
}
