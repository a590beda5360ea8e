package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.FileProvider
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.mediaclient.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Utility class for sharing.
 */
object ShareUtils {
    /** The share sheet's names for [formatShareText] and [getShareIconUri]. */
    fun getShareText(config: ShareModalConfig): String = formatShareText(config)

    fun getPreviewUri(context: Context): Uri? = getShareIconUri(context)

    /**
     * Generates the formatted text for the share sheet in the format:
     * [Message]
     * [URL]
     */
    fun formatShareText(config: ShareModalConfig): String {
        // The outer trim drops the newline when the message is blank. Example: message " Hi ", url
        // "u " gives "Hi\nu"; message "" gives "u".
        return "${config.message.trim()}\n${config.url.trim()}".trim()
    }
    /**
     * Generates a content URI for the application's icon to be used as a preview image in the system
     * share sheet.
     *
     * This function performs the following steps:
     * 1. Retrieves the app icon using the [PackageManager].
     * 2. Checks if the icon is a [android.graphics.drawable.BitmapDrawable]; if not, it converts it to a [Bitmap].
     * 3. Saves the bitmap to the app's cache directory as a PNG file (`images/share_preview.png`).
     * 4. Uses [FileProvider.getUriForFile] to create a `content://` URI for the saved file.
     *
     * @param context The context used to access the package manager and the cache directory.
     * @return A [Uri] pointing to the exported app icon, or `null` if the icon cannot be retrieved or saved.
     */
    fun getShareIconUri(context: Context): Uri? {
        try {
            val pm = context.packageManager
            val info = pm.getApplicationInfo(context.packageName, 0)
            val icon = pm.getApplicationIcon(info)

            // The conversion returns null instead of throwing.
            val bitmap = icon.toBitmap()

            // Check for null (in case drawable conversion failed)
            if (bitmap == null) return null

            val imagesFolder = File(context.cacheDir, "images")

            // The mkdirs result is not checked; a failure surfaces as an IOException when the file
            // is opened below.
            if (!imagesFolder.exists()) {
                imagesFolder.mkdirs()
            }

            val file = File(imagesFolder, "share_preview.png")

            // The same file name is used on every call, so each share overwrites the previous
            // preview.
            if (file.exists()) {
                file.delete()
            }

            // use closes the stream even on failure; PNG is lossless, so the quality value 100 is
            // ignored.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }

            // getUriForFile throws IllegalArgumentException when no provider path covers the file;
            // that is caught below as Exception.
            return FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // The specific catches must stay before Exception; every failure path logs and returns
            // null.
            Log.error("ShareUtils", "Package name not found", e)
        } catch (e: IOException) {
            Log.error("ShareUtils", "Failed to write app icon to file", e)
        } catch (e: Exception) {
            Log.error("ShareUtils", "Failed to retrieve app icon URI for share sheet", e)
        }
        return null
    }

    /**
     * Converts [this] [Drawable] to a [Bitmap].
     *
     * If [this] is already a [android.graphics.drawable.BitmapDrawable], its bitmap is returned.
     * Otherwise, a new bitmap is created using the drawable's intrinsic dimensions
     * (or defaults 256x256 if unknown) and drawn onto a [Canvas].
     *
     * @receiver The drawable to convert.
     * @return A [Bitmap] containing the drawable's visual representation, or `null` if conversion fails.
     */
    private fun Drawable.toBitmap(): Bitmap? {
        try {
            // Returns the drawable's own bitmap without drawing it again.
            if (this is BitmapDrawable) return this.bitmap

            // A size of zero or below, such as -1 for no intrinsic size, falls back to 256, so a
            // 48x0 drawable becomes 48x256.
            val width = if (intrinsicWidth > 0) intrinsicWidth else 256
            val height = if (intrinsicHeight > 0) intrinsicHeight else 256

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The bounds cover the whole canvas so the drawable fills the bitmap.
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
            return bitmap
        } catch (e: Exception) {
            Log.error("ShareUtils", "Failed to convert drawable to bitmap", e)
            return null
        }
    }
}
