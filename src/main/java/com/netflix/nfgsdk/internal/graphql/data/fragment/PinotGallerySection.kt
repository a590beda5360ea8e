/*
 * A data holder for a gallery section whose optional entities pair a __typename with one
 * PinotEntityConnection; PinotGallerySectionAdapters and GallerySectionResponseAdapter read and
 * write it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class PinotGallerySection(
    val entities: Entities?,
) : Fragment.Data {
    override fun toString(): String =
        "PinotGallerySection(entities=$entities)"

    /**
     * entities is nullable, but when present both typename and pinotEntityConnection are required.
     */
    data class Entities(
        val typename: String,
        val pinotEntityConnection: PinotEntityConnection,
    ) {

        /**
         * Labels the field __typename, the JSON key, rather than the property name typename.
         */
        override fun toString(): String =
            "Entities(__typename=$typename, pinotEntityConnection=$pinotEntityConnection)"

    }
}
