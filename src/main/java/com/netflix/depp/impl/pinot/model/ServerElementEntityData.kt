/*
 * Defines the three entity data variants, each wrapping a UI entity fragment with its section
 * metadata and rank. Each variant builds its own tracking info from itself through a matching
 * tracking function, deferring that work until trackingInfo is first read.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.depp.api.ElementData
import com.netflix.depp.impl.pinot.tracking.appIconTrackingInfo
import com.netflix.depp.impl.pinot.tracking.boxArtTrackingInfo
import com.netflix.depp.impl.pinot.tracking.standardBoxArtTrackingInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity as EntityFragment

sealed interface ServerElementEntityData : ElementData<EntityFragment> {

    data class StandardBoxArtEntityData(
        override val data: EntityFragment,
        val sectionMetadata: SectionMetadata,
        val rank: Int,
    ) : ServerElementEntityData {
        /**
         * Computed once on first access and reused after that; because it is not a constructor
         * property, it is left out of equals, hashCode and copy.
         */
        val trackingInfo by lazy {
            standardBoxArtTrackingInfo(this)
        }
    }

    data class BoxArtEntityData(
        override val data: EntityFragment,
        val sectionMetadata: SectionMetadata,
        val rank: Int,
    ) : ServerElementEntityData {
        val trackingInfo by lazy {
            boxArtTrackingInfo(this)
        }
    }

    data class AppIconEntityData(
        override val data: EntityFragment,
        val sectionMetadata: SectionMetadata,
        val rank: Int,
    ) : ServerElementEntityData {
        val trackingInfo by lazy {
            appIconTrackingInfo(this)
        }
    }
}
