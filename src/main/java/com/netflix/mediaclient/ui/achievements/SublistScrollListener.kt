/*
 * Lays out the sublist titles again through the controller after each scroll callback of the
 * attached RecyclerView.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.recyclerview.widget.RecyclerView

class SublistScrollListener(private val controller: SublistTitlesController) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        controller.layoutTitles()
    }
}
