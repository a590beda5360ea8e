/*
 * Builds EntityTrackingInfo from three shapes of server entity data. Summaries read ids from an
 * entity fragment, while tiles and cards both read them from a tile fragment's entity node. Each
 * mapper returns null when any link in its id path is missing. Otherwise it takes request id, row
 * and track id from tracking(), rank from the entity itself, and the image key from artwork.
 */
package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

fun ServerElementEntityData.Summary.summaryTrackingInfo(): TrackingInfo? = content()
    .entityFragment()
    ?.entity()?.ids()?.let { ids ->
        val videoId = ids.videoId()
        val unifiedEntityId = ids.unifiedEntityId()
        // A missing request id becomes an empty string, because the constructor requires a
        // non-null value; trackId and imageKey may stay null.
        val requestId = tracking().requestId() ?: ""
        val rank = rank()
        val row = tracking().row()
        val trackId = tracking().trackId()
        // This is a separate chain from the id path, so a missing image key only drops that key
        // and still yields tracking info.
        val imageKey = content().entityFragment()
            ?.artwork()?.image()?.imageFragment()?.imageKey()

        EntityTrackingInfo(
            videoId,
            unifiedEntityId,
            requestId,
            rank,
            row,
            trackId,
            imageKey
        )
    }

fun ServerElementEntityData.Tile.tileTrackingInfo(): TrackingInfo? = content()
    .tileFragment()?.entity()
    ?.node()?.ids()
    ?.let { ids ->
        val videoId = ids.videoId()
        val unifiedEntityId = ids.unifiedEntityId()
        val requestId = tracking().requestId() ?: ""
        val rank = rank()
        val row = tracking().row()
        val trackId = tracking().trackId()
        // The image key is read through the same tile fragment used for the ids.
        val imageKey = content()
            .tileFragment()?.artwork()?.image()
            ?.imageFragment()?.imageKey()

        EntityTrackingInfo(
            videoId,
            unifiedEntityId,
            requestId,
            rank,
            row,
            trackId,
            imageKey
        )
    }

/**
 * Reads exactly the same id, tracking and artwork paths as tileTrackingInfo.
 */
fun ServerElementEntityData.Card.cardTrackingInfo(): TrackingInfo? =
    content().tileFragment()?.entity()?.node()?.ids()
        ?.let { ids ->
            val videoId = ids.videoId()
            val unifiedEntityId = ids.unifiedEntityId()
            val requestId = tracking().requestId() ?: ""
            val rank = rank()
            val row = tracking().row()
            val trackId = tracking().trackId()
            val imageKey = content()
                .tileFragment()?.artwork()?.image()
                ?.imageFragment()?.imageKey()

            EntityTrackingInfo(
                videoId,
                unifiedEntityId,
                requestId,
                rank,
                row,
                trackId,
                imageKey
            )
        }
