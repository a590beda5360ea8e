/*
 * Carries the device image resolution class that artwork request sizing reads.
 */
package ui

import com.netflix.mediaclient.util.ImageResolution
import ze.ArtworkConfigurable

class ArtworkConfiguration(
    val imageResolutionClass: ImageResolution
) : ArtworkConfigurable
