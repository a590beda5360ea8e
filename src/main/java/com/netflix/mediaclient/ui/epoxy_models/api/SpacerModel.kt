/*
 * Defines an Epoxy model for a plain view used as a spacer, with an optional size, click listener,
 * visibility and measuring flag stored as a view tag.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.nfgsdk.R

@EpoxyModelClass
abstract class SpacerModel : EpoxyModelWithHolder<KotlinEpoxyHolder>() {

    @EpoxyAttribute
    var width: Int? = null

    @EpoxyAttribute
    var height: Int? = null

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    /**
     * SetOnly and DoNotHash leave visibility out of the model's equals and hashCode, so changing
     * only this value does not make the model differ.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.SetOnly, EpoxyAttribute.Option.DoNotHash)
    var visibility: Int = View.VISIBLE

    @EpoxyAttribute(EpoxyAttribute.Option.SetOnly, EpoxyAttribute.Option.DoNotHash)
    var optInMeasuring: Boolean = false

    override fun createNewHolder(parent: ViewParent): KotlinEpoxyHolder {
        return object : KotlinEpoxyHolder() {
            override fun onViewBound(itemView: View) {
                // Every bound view gets the spacer id, whatever id the layout assigned.
                itemView.id = R.id.spacer
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.epoxy_basic_view

    override fun bind(holder: KotlinEpoxyHolder) {
        holder.itemView.setTag(R.id.opt_in_row_config_measuring, optInMeasuring)
        holder.itemView.visibility = visibility
        // A null width or height leaves the layout's existing value untouched, and requestLayout
        // then applies any change.
        width?.let { width ->
            holder.itemView.layoutParams.width = width
        }
        height?.let { height ->
            holder.itemView.layoutParams.height = height
        }
        holder.itemView.requestLayout()
        holder.itemView.setOnClickListener(clickListener)
    }
}
