/*
 * Sets a blurred box-shot image as the background of a view, an activity's window or a Compose
 * container, and picks the landscape or portrait asset from the current orientation. The View and
 * Activity extensions build the same Glide request. On an error or a null model that request falls
 * back to the bundled default_background drawable. If the load fails, the listener logs the
 * failure and loads that drawable into a new target itself. The composable instead remembers the
 * asset choice per orientation and shows the default drawable as a placeholder behind the caller's
 * content.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.netflix.image.asyncImage
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.WindowBackgrounds as SystemMetricsLogger
import com.netflix.nfgsdk.R

import com.bumptech.glide.load.DataSource

import com.bumptech.glide.request.RequestListener

import com.bumptech.glide.request.target.Target

/**
 * Base of the SDK's fragments.
 */
abstract class NetflixFragment : Fragment()

fun View.setSDKBackground() {
    try {
        val glide = Glide.with(this)

        // This flag is true when the configuration is landscape, and that case picks the landscape
        // asset; every other orientation gets the portrait one.
        val isPortrait =
            context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val imageUrl =
            if (isPortrait) "file:///android_asset/BlurredBoxShot_Landscape.jpg" else "file:///android_asset/BlurredBoxShot_Portrait.jpg"

        // error covers a failed load and fallback covers a null model, and both show the bundled
        // default drawable.
        val requestBuilder = glide.load(imageUrl)
            .error(R.drawable.default_background)
            .fallback(R.drawable.default_background)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true tells Glide the failure is handled, so Glide does not pass it
                    // to the target. The default drawable is then loaded into a new target
                    // wrapping this same view.
                    Log.error("NetflixFragment_TAG", "onLoadFailed: $e", e)
                    glide.load(R.drawable.default_background)
                        .into(SystemMetricsLogger.ViewBackgroundTarget(this@setSDKBackground))
                    return true
                }

                // Returning false leaves delivery of the loaded drawable to Glide and the target.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    //Resource has loaded, so return false.
                    return false
                }
            })

        // Any exception thrown while building or starting the request is logged and not rethrown
        // to the caller.
        requestBuilder.into(SystemMetricsLogger.ViewBackgroundTarget(this))
    } catch (e: Exception) {
        Log.error(
            "NetflixFragment_TAG",
            "setSDKBackground: Exception while loading game background in SDK",
            e
        )
    }
}

fun Activity.setSDKBackground() {
    try {
        // Using the application context ties this request to the app's lifecycle rather than to
        // this activity's lifecycle.
        val glide = Glide.with(applicationContext)

        val isPortrait =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val imageUrl =
            if (isPortrait) "file:///android_asset/BlurredBoxShot_Landscape.jpg" else "file:///android_asset/BlurredBoxShot_Portrait.jpg"

        val requestBuilder = glide.load(imageUrl)
            .error(R.drawable.default_background)
            .fallback(R.drawable.default_background)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    Log.error("NetflixFragment_TAG", "onLoadFailed: $e", e)
                    // This is the same recovery as in the View version, but it loads into a window
                    // target built from this activity.
                    glide.load(R.drawable.default_background)
                        .into(SystemMetricsLogger.SafeWindowBackgroundTarget(this@setSDKBackground))
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    //Resource has loaded, so return false.
                    return false
                }
            })

        requestBuilder.into(SystemMetricsLogger.SafeWindowBackgroundTarget(this))
    } catch (e: Exception) {
        Log.error(
            "NetflixFragment_TAG",
            "setSDKBackground: Exception while loading game background in SDK",
            e
        )
    }
}


@Composable
fun NetflixContainerWithSDKBackground(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val configuration = LocalConfiguration.current

    // The choice is recomputed only when the orientation changes. For example, rotating from
    // portrait to landscape switches the URL to the landscape asset.
    val imageUrl = remember(configuration.orientation) {
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            "file:///android_asset/BlurredBoxShot_Landscape.jpg"
        else
            "file:///android_asset/BlurredBoxShot_Portrait.jpg"
    }

    Box(modifier = modifier.fillMaxSize()) {
        // A Box draws its children in order, so this image is drawn first and stays behind
        // content. The default drawable shows until the asset has loaded.
        asyncImage(
            url = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = {
                Image(
                    painter = painterResource(R.drawable.default_background),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            },
            contentScale = ContentScale.Crop,
        )
        content()
    }
}
