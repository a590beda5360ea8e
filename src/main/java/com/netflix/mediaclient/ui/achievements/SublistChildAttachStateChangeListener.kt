/*
 * Relays each child view attach or detach in the attached RecyclerView to the controller, so the
 * floating sublist titles are laid out again.
 */
package com.netflix.mediaclient.ui.achievements

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SublistChildAttachStateChangeListener(private val controller: SublistTitlesController) :
    RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
        controller.layoutTitles()
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        controller.layoutTitles()
    }
}
