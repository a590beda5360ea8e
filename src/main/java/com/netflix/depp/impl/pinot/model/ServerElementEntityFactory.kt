package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity as EntityTreatment

// Picks the entity data class by the treatment's typename; unknown types yield null.
fun EntityTreatment.create(
    sectionMetadata: SectionMetadata,
    index: Int,
): ServerElementEntityData? =
    when (__typename) {
        "PinotAppIconEntityTreatment" -> ServerElementEntityData.AppIconEntityData(this, sectionMetadata, index)
        "PinotBoxShotEntityTreatment" -> ServerElementEntityData.BoxArtEntityData(this, sectionMetadata, index)
        "PinotStandardBoxshotEntityTreatment" ->
            ServerElementEntityData.StandardBoxArtEntityData(
                this,
                sectionMetadata,
                index,
            )
        else -> null
    }
