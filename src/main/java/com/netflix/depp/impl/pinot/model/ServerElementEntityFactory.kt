package com.netflix.depp.impl.pinot.model

import jh.EntityTreatment
import ue.SectionMetadata

// Picks the entity data class by the treatment's typename; unknown types yield null.
fun EntityTreatment.create(
    sectionMetadata: SectionMetadata,
    index: Int,
): ServerElementEntityData? =
    when (typename) {
        "PinotAppIconEntityTreatment" -> ServerElementEntityData.AppIconEntityData(this, sectionMetadata, index)
        "PinotBoxShotEntityTreatment" -> ServerElementEntityData.BoxShotEntityData(this, sectionMetadata, index)
        "PinotStandardBoxshotEntityTreatment" ->
            ServerElementEntityData.StandardBoxshotEntityData(
                this,
                sectionMetadata,
                index,
            )
        else -> null
    }
