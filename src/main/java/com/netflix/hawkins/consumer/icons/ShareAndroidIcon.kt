package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object ShareAndroidIcon : HawkinsIcon {
    /**
     * Name and drawable stems both carry the android part: share-android in the name,
     * share_android in resources.
     */
    override val name: String = "share-android"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.Category.Brand
    }

    override val small = R.drawable.ic_hawkins_share_android_small
    override val standard = R.drawable.ic_hawkins_share_android_standard
    override val large = R.drawable.ic_hawkins_share_android_large
    override val jumbo = R.drawable.ic_hawkins_share_android_jumbo
}
