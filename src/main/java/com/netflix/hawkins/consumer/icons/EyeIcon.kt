/*
 * Binds the "eye" icon name to its small, standard, large and jumbo drawable resource ids, which
 * callers read through the HawkinsIcon size functions.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R.drawable

object EyeIcon : HawkinsIcon {
    override val iconName: String
        get() = "eye"

    private val category = HawkinsIcon.IconCategory.Brand

    /**
     * This is a computed property: the id is looked up on every access and never stored in the
     * object.
     */
    private val smallIcon: Int
        get() = drawable.ic_hawkins_eye_small

    private val standardIcon: Int
        get() = drawable.ic_hawkins_eye_standard

    private val largeIcon: Int
        get() = drawable.ic_hawkins_eye_large

    private val jumboIcon: Int
        get() = drawable.ic_hawkins_eye_jumbo

    override fun small() = smallIcon
    override fun standard() = standardIcon
    override fun large() = largeIcon
    override fun jumbo() = jumboIcon
}
