/*
 * Builds image parameter requests for three artwork kinds, choosing the requested width from the
 * configured resolution class. Each request asks for WEBP then JPG. It sets only the width on the
 * dimension, and leaves the other dimension slots and the second argument as the shared absent
 * value. The factory holds no mutable state, so its methods can be called in any order.
 */
package ui

import android.content.Context
import com.netflix.mediaclient.util.ImageResolution
import app.media.ArtworkDimension
import app.media.ArtworkType
import app.media.ContentCategory
import app.media.ImageFeatures
import app.media.ImageFormat
import app.media.ImageKind
import app.media.ImageParams
import app.media.ImageTheme
import s5.c0_2
import ze.ArtworkConfigurable

class ArtworkRequestFactory(
    artworkConfiguration: ArtworkConfiguration,
    context: Context
) {
    /**
     * Stored as the interface type but always set from an ArtworkConfiguration, so the casts in
     * the create methods succeed.
     */
    val configuration: ArtworkConfigurable = artworkConfiguration

    fun createBoxshotRequest(): ImageParams {
        // Medium gives 150 and Large gives 300; Small or any other class falls back to 110.
        val size = when ((configuration as ArtworkConfiguration).imageResolutionClass) {
            ImageResolution.Medium -> 150
            ImageResolution.Large -> 300
            else -> 110
        }
        val absent = c0_2.a_2.b
        return ImageParams(
            type = c0_2.c_2(ArtworkType.BOXSHOT),
            absent,
            formats = c0_2.c_2(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
            dimension = c0_2.c_2(
                ArtworkDimension(width = c0_2.c_2(size), absent, absent, absent, absent, absent)
            ),
            features = c0_2.c_2(
                ImageFeatures(
                    suppressTop10Badge = c0_2.c_2(true),
                    tone = c0_2.c_2(ImageKind.STILL)
                )
            )
        )
    }

    fun createOriginalCroppedRequest(): ImageParams {
        // Widths run smaller here: 60, 100 or 240, with Small and unknown classes at 60.
        val size = when ((configuration as ArtworkConfiguration).imageResolutionClass) {
            ImageResolution.Medium -> 100
            ImageResolution.Large -> 240
            else -> 60
        }
        val absent = c0_2.a_2.b
        return ImageParams(
            type = c0_2.c_2(ArtworkType.NETFLIX_ORIGINAL_CROPPED),
            absent,
            formats = c0_2.c_2(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
            dimension = c0_2.c_2(
                ArtworkDimension(width = c0_2.c_2(size), absent, absent, absent, absent, absent)
            ),
            features = c0_2.c_2(
                ImageFeatures(
                    theme = c0_2.c_2(ImageTheme.LIGHT),
                    fallbackStrategy = c0_2.c_2(ContentCategory.N_GAMES)
                )
            )
        )
    }

    fun createAppIconRequest(): ImageParams {
        // Unlike the other two, the fallback is the largest width: Small gets 100, Medium 150, and
        // Large or any other class 300.
        val size = when ((configuration as ArtworkConfiguration).imageResolutionClass) {
            ImageResolution.Small -> 100
            ImageResolution.Medium -> 150
            else -> 300
        }
        val absent = c0_2.a_2.b
        // No features are set for app icons; the last argument is left absent.
        return ImageParams(
            type = c0_2.c_2(ArtworkType.APP_ICON),
            absent,
            formats = c0_2.c_2(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
            dimension = c0_2.c_2(
                ArtworkDimension(width = c0_2.c_2(size), absent, absent, absent, absent, absent)
            ),
            absent
        )
    }
}
