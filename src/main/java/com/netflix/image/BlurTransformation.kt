/*
 * A Glide bitmap transformation that blurs the whole bitmap with RenderScript. It copies the input
 * into one allocation, runs the intrinsic blur into a second allocation of the same type, and
 * copies the result into a bitmap taken from Glide's pool. The radius is part of equality, the
 * hash code and the disk cache key, so loads with different radii are cached apart.
 */
package com.netflix.image

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs a loaded bitmap with RenderScript's intrinsic blur (RenderScript is not available from
 * Android 12 on, where [GlideImageLoaderProvider] refuses blurred loads).
 */
class BlurTransformation(context: Context, private val radius: Float = 25f) : BitmapTransformation() {
    /**
     * Holds the application context instead of the one passed in, so an activity handed to the
     * constructor is not kept.
     */
    private val context = context.applicationContext

    @Suppress("DEPRECATION")
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output is the same size as the input, whatever outWidth and outHeight ask for.
        val output = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val rs = RenderScript.create(context)
        try {
            val input = Allocation.createFromBitmap(rs, toTransform)
            val out = Allocation.createTyped(rs, input.type)
            // The U8_4 element matches the four 8-bit channels of the ARGB_8888 output.
            ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
                setRadius(radius)
                setInput(input)
                forEach(out)
            }
            out.copyTo(output)
        } finally {
            // Destroys the RenderScript context even when the blur throws.
            rs.destroy()
        }
        return output
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius is part of the key, so a blur of 25 and a blur of 10 of the same URL get
        // separate disk entries.
        messageDigest.update("com.netflix.image.BlurTransformation$radius".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is BlurTransformation && other.radius == radius

    override fun hashCode(): Int = radius.hashCode()
}
