package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

/**
 * An abstract implementation of [EpoxyHolder][com.airbnb.epoxy.EpoxyHolder] that does not use ButterKnife.
 *
 * @property itemView The view that is bound by Epoxy for the holder
 */
abstract class KotlinEpoxyHolder : EpoxyHolder() {
    lateinit var itemView: View

    open fun onViewBound(itemView: View) {}

    /**
     * This is final so itemView is always assigned before onViewBound runs. Subclasses hook in
     * through onViewBound.
     */
    final override fun bindView(itemView: View) {
        this.itemView = itemView
        onViewBound(itemView)
    }
}
