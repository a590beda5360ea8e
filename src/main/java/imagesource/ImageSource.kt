/*
 * Names the loader provider as an image source and builds a Glide-backed source for an activity.
 */
package imagesource

import android.app.Activity
import com.netflix.image.GlideImageLoaderProvider
import com.netflix.image.ImageLoaderProvider

/** Where an image repository's images come from: a provider of image loaders. */
typealias ImageSource = ImageLoaderProvider

/** The image source of an activity: Glide, bound to the activity's lifecycle. */
object SocialPlayerCards {
    /**
     * Returns a new provider on every call; nothing is cached here.
     */
    fun from(activity: Activity): ImageSource = GlideImageLoaderProvider(activity)
}
