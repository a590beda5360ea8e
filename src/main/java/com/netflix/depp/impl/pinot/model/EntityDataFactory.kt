/*
 * Turns a UI entity fragment into one of the entity data variants, choosing by the fragment's
 * GraphQL type name and passing rank and section metadata through unchanged.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity as EntityFragment

/**
 * The inferred return type is nullable, because any type name other than the three treatments
 * listed yields null.
 */
fun createEntityData(
    fragment: EntityFragment,
    rank: Int,
    sectionModel: SectionMetadata,
) =
    when (fragment.__typename) {
        "PinotAppIconEntityTreatment" -> ServerElementEntityData.AppIconEntityData(
            data = fragment,
            sectionMetadata = sectionModel,
            rank = rank,
        )

        "PinotStandardBoxshotEntityTreatment" -> ServerElementEntityData.StandardBoxArtEntityData(
            data = fragment,
            sectionMetadata = sectionModel,
            rank = rank,
        )

        "PinotBoxShotEntityTreatment" -> ServerElementEntityData.BoxArtEntityData(
            data = fragment,
            sectionMetadata = sectionModel,
            rank = rank,
        )

        else -> null
    }
