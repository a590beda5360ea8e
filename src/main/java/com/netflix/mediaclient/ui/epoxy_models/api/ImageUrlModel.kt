/*
 * Defines an Epoxy model that shows a URL image in a NetflixImageView, with an optional background
 * color, accessibility description and click listener. Epoxy builds ImageUrlModel_ from the
 * annotated attributes. bind copies them onto the holder's view, and unbind clears the listener,
 * background and image so a recycled view carries nothing into its next model.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.annotation.ColorInt
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R

@EpoxyModelClass
abstract class ImageUrlModel : EpoxyModelWithHolder<ImageUrlModel.Holder>() {
    @EpoxyAttribute
    var url: String? = null

    @EpoxyAttribute
    @ColorInt
    var backgroundColor: Int? = null

    @EpoxyAttribute
    var contentDescription: CharSequence? = null

    @EpoxyAttribute
    var onClick: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)

        val url = url
        // A null or blank URL clears the image instead of loading it, and the background is set
        // only when a URL is present.
        if (!url.isNullOrBlank()) {
            holder.imageView.showImage(url)
            holder.imageView.background = backgroundColor?.let { ColorDrawable(it) }
        } else {
            holder.imageView.clearImage()
        }

        val contentDescription = contentDescription
        // The click listener is attached only when a description exists. Without one, the image is
        // hidden from accessibility and gets no listener.
        if (contentDescription != null) {
            holder.imageView.setContentDescription(contentDescription)
            holder.imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            holder.imageView.setOnClickListener(onClick)
        } else {
            holder.imageView.contentDescription = null
            holder.imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    override fun unbind(holder: Holder) {
        holder.imageView.setOnClickListener(null)
        holder.imageView.background = null
        holder.imageView.onViewRecycled()
        super.unbind(holder)
    }

    /**
     * The [KotlinEpoxyHolder] class for the view matched by your model's layout.
     *
     * @property imageView A [NetflixImageView] corresponding to the view in your model's layout that has a `resource-id`
     * of `@id/image`.
     */
    class Holder : KotlinEpoxyHolder() {
        /**
         * With orItemView, the root view itself serves as the image when no child has the image
         * id.
         */
        val imageView: NetflixImageView by bindRequiredView(R.id.image, orItemView = true)
    }

    override fun getDefaultLayout(): Int = R.layout.epoxy_image_url_model
}
