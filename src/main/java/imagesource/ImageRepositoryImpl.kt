/*
 * Passes image loads to the loader that the image source creates on first use.
 */
package imagesource

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.netflix.imageloader.ImageRepository

/** An [ImageRepository] that loads through the loader of [imageSource]. */
class ImageRepositoryImpl(
    private val imageSource: ImageSource,
) : ImageRepository {
    /**
     * Created lazily, so imageLoader runs on the first load rather than at construction.
     */
    private val loader by lazy { imageSource.imageLoader() }

    /**
     * Both load methods go straight to the loader with the URL unchanged.
     */
    override suspend fun loadBitmap(url: String): Bitmap = loader.loadBitmap(url)

    override suspend fun loadDrawable(url: String): Drawable = loader.loadDrawable(url)

    // Glide answers from its memory and disk caches when it holds the image, else it downloads it.
    override suspend fun fetchBitmap(url: String): Bitmap = loader.loadBitmap(url)
}
