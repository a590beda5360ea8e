/*
 * Turns a Glide image into a half-size, white-tinted, blurred copy. transform takes a half-size
 * ARGB_8888 bitmap from the pool. overlayBlur draws the source into that bitmap at half scale,
 * paints a translucent white layer over it, and hands it to blurBitmap. blurBitmap runs
 * RenderScript's intrinsic blur and writes the result back into the same bitmap. All three methods
 * throw UnsupportedOperationException on API 31 (S) and above. If RenderScript fails, the tinted
 * bitmap is returned without the blur.
 */
package com.netflix.e

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * The RenderScript classes used here are deprecated, so this silences those warnings.
 */
@Suppress("DEPRECATION")
class BlurTransformation(private val context: Context) : BitmapTransformation() {

    @Throws
    private fun blurBitmap(context: Context, bitmap: Bitmap): Bitmap {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
        }
        // These are nullable so that the finally block can destroy whatever was created before a
        // failure.
        var renderScript: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var blurScript: ScriptIntrinsicBlur? = null

        try {
            renderScript = RenderScript.create(context)
            renderScript.messageHandler = RenderScript.RSMessageHandler()
            input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            // The output allocation copies the input's type, so it has the same size and element
            // format as the bitmap.
            output = Allocation.createTyped(renderScript, input.type)
            blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            blurScript.setInput(input)
            // ScriptIntrinsicBlur accepts radii up to 25, so 20 gives a strong blur within that
            // limit.
            blurScript.setRadius(20f)
            blurScript.forEach(output)
            // The blurred pixels overwrite the bitmap that was passed in, so the caller gets back
            // the same object.
            output.copyTo(bitmap)
        } finally {
            renderScript?.destroy()
            input?.destroy()
            output?.destroy()
            blurScript?.destroy()
        }
        return bitmap
    }

    @Synchronized
    private fun overlayBlur(context: Context, overlay: Bitmap?, canvas: Bitmap, overlayColor: Int): Bitmap {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
        }
        if (overlay == null) {
            return canvas
        }
        val c = Canvas(canvas)
        // Scaling by half makes a 200x100 source fill the 100x50 target that transform allocates.
        c.scale(0.5f, 0.5f)
        val paint = Paint()
        // Bitmap filtering smooths the image as it is downscaled.
        paint.flags = Paint.FILTER_BITMAP_FLAG
        c.drawBitmap(overlay, 0f, 0f, paint)
        // With alpha 90 of 255, the white is blended over the drawn image and lightens it instead
        // of replacing it.
        c.drawColor(overlayColor)
        return try {
            blurBitmap(context, canvas)
        } catch (e: RSRuntimeException) {
            e.printStackTrace()
            canvas
        }
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
        }
        // The sizes are truncated to integers, so a 201x101 source gives a 100x50 target.
        val bm = pool.get((toTransform.width * 0.5f).toInt(), (toTransform.height * 0.5f).toInt(), Bitmap.Config.ARGB_8888)
        val result = overlayBlur(context, toTransform, bm, Color.argb(90, 255, 255, 255))
        return BitmapResource.obtain(result, pool)?.get()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Every instance writes the same fixed key, so Glide treats all their outputs as the same
        // transformation in the disk cache.
        messageDigest.update("blur transformation".toByteArray())
    }
}
