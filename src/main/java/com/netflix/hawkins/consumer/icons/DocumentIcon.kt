package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object DocumentIcon : HawkinsIcon {
    override val name: String = "document"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.Category.Brand
    }

    /**
     * The name document matches the drawable stem, so all four sizes are ic_hawkins_document_*.
     */
    override val small = R.drawable.ic_hawkins_document_small
    override val standard = R.drawable.ic_hawkins_document_standard
    override val large = R.drawable.ic_hawkins_document_large
    override val jumbo = R.drawable.ic_hawkins_document_jumbo
}
