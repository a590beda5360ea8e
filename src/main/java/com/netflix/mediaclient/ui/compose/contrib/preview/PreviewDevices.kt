/*
 * Holds device spec strings for Compose previews, pairing a phone parent and a tablet parent, each
 * with portrait and landscape orientation.
 */
package com.netflix.mediaclient.ui.compose.contrib.preview

internal object PreviewDevices {
    internal const val PortraitPhone = "spec:parent=pixel_4,orientation=portrait"
    internal const val LandscapePhone = "spec:parent=pixel_4,orientation=landscape"
    internal const val PortraitTablet = "spec:parent=pixel_tablet,orientation=portrait"
    internal const val LandscapeTablet = "spec:parent=pixel_tablet,orientation=landscape"
}
