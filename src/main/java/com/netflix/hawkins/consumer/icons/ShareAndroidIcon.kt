/*
 * Singleton HawkinsIcon for "share-android" whose size methods each return a constant drawable
 * resource ID.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object ShareAndroidIcon : HawkinsIcon {
    override val iconName: String = "share-android"

    /**
     * Runs a single time, when ShareAndroidIcon is first accessed.
     */
    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.IconCategory.Brand
    }

    override fun small() = R.drawable.ic_hawkins_share_android_small
    override fun standard() = R.drawable.ic_hawkins_share_android_standard
    override fun large() = R.drawable.ic_hawkins_share_android_large
    override fun jumbo() = R.drawable.ic_hawkins_share_android_jumbo
}
