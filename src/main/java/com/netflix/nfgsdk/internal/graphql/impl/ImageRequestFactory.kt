/*
 * Builds ImageConfig values that describe which artwork type, formats and size to request, and
 * every config lists WEBP before JPG. The game billboard and SDP configs use constant sizes.
 * metricImage, boxshot and billboard read the injected metrics' systemMetricsLevel on each call to
 * pick a size, so their result can change between calls. billboard additionally reads isFoldState
 * to decide whether backgroundCovered is sent. Each method returns a new config and changes
 * nothing in the factory.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.util.SystemMetricsCollector
import com.netflix.nfgsdk.internal.graphql.api.CompositeMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.ImageConfig
import com.netflix.nfgsdk.internal.graphql.data.type.ImageFormat
import com.netflix.nfgsdk.internal.graphql.data.type.ImageParams
import com.netflix.nfgsdk.internal.graphql.data.type.ImageSize
import com.netflix.nfgsdk.internal.graphql.data.type.ImageStyle
import com.netflix.nfgsdk.internal.graphql.data.type.ImageType

class ImageRequestFactory(private val metrics: CompositeMetrics, private val context: Context) {
    companion object {
        @JvmStatic
        fun gameBillboardLarge(): ImageConfig = ImageConfig(
            imageType = Optional.Present(ImageType.GAME_BILLBOARD),
            imageFormats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
            imageSize = Optional.Present(ImageSize(Optional.Present(640))),
            imageParams = Optional.Absent
        )
    }

    /**
     * Same as gameBillboardLarge but with size 450 instead of 640, and it is an instance method
     * rather than a companion one.
     */
    fun gameBillboardMedium(): ImageConfig = ImageConfig(
        imageType = Optional.Present(ImageType.GAME_BILLBOARD),
        imageFormats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
        imageSize = Optional.Present(ImageSize(Optional.Present(450))),
        imageParams = Optional.Absent
    )

    /**
     * SDP artwork at the fixed size 600, with image params left Absent.
     */
    fun sdp(): ImageConfig = ImageConfig(
        imageType = Optional.Present(ImageType.SDP),
        imageFormats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
        imageSize = Optional.Present(ImageSize(Optional.Present(600))),
        imageParams = Optional.Absent
    )

    fun metricImage(): ImageConfig {
        // Image size follows the device's metrics level
        val imageSize = when (metrics.systemMetricsLevel) {
            SystemMetricsCollector.LOW -> {
                100
            }
            SystemMetricsCollector.MEDIUM -> {
                150
            }
            else -> {
                // Any level other than LOW or MEDIUM, including HIGH or an unrecognized value,
                // gets the largest size, 300.
                300
            }
        }
        return ImageConfig(
            imageType = Optional.Present(ImageType.ICON),
            imageFormats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
            imageSize = Optional.Present(ImageSize(Optional.Present(imageSize))),
            imageParams = Optional.Absent
        )
    }

    fun boxshot(): ImageConfig {
        // Unlike metricImage, an unrecognized level falls back to the smallest size, 110, not the
        // largest; only HIGH yields 300.
        val boxshotSize = when (metrics.systemMetricsLevel) {
            SystemMetricsCollector.LOW -> 110
            SystemMetricsCollector.MEDIUM -> 150
            SystemMetricsCollector.HIGH -> 300
            else -> 110
        }
        // Boxshots always request STILL style with enabled explicitly set to true.
        val imageParams = ImageParams(
            imageStyle = Optional.Present(ImageStyle.STILL),
            enabled = Optional.Present(true),
        )
        return ImageConfig(
            imageType = Optional.Present(ImageType.BOXSHOT),
            imageFormats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
            imageSize = Optional.Present(ImageSize(Optional.Present(boxshotSize))),
            imageParams = Optional.Present(imageParams)
        )
    }

    fun  billboard():ImageConfig{
        val titleBillboardSize = when (metrics.systemMetricsLevel) {
            SystemMetricsCollector.LOW -> {
                408
            }
            SystemMetricsCollector.MEDIUM -> {
               562
            }
            else -> {
               // Any level other than LOW or MEDIUM gets 1000; for example, MEDIUM yields 562.
               1000
            }
        }
        // Comparing with true means only an actual true sets backgroundCovered; false, or null if
        // the property is nullable, leaves it Absent so the field is omitted.
        val isFoldState = metrics.isFoldState
       val imageParams = ImageParams(
            imageStyle = Optional.Present(ImageStyle.STORY_ART),
            backgroundCovered = if (isFoldState == true) Optional.Present(true) else Optional.Absent,
        )

        return ImageConfig(
            imageType = Optional.Present(ImageType.BILLBOARD),
            imageFormats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
            imageSize = Optional.Present(ImageSize(Optional.Present(titleBillboardSize))),
            imageParams = Optional.Present(imageParams)
        )

    }
}
