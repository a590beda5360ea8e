/*
 * Singleton HawkinsIcon for "document". Its size methods only return compile-time drawable
 * resource IDs.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object DocumentIcon : HawkinsIcon {
    override val iconName: String = "document"

    /**
     * Runs once, the first time DocumentIcon is referenced.
     */
    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.IconCategory.Brand
    }

    override fun small() = R.drawable.ic_hawkins_document_small
    override fun standard() = R.drawable.ic_hawkins_document_standard
    override fun large() = R.drawable.ic_hawkins_document_large
    override fun jumbo() = R.drawable.ic_hawkins_document_jumbo
}
