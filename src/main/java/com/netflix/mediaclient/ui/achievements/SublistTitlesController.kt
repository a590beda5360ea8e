/*
 * Keeps one floating title view per sublist type inside a separate container and lines each title
 * up with the first card of its sublist in a horizontally placed RecyclerView. attach hooks a
 * scroll listener, a child attach listener and an Epoxy model build listener. Every scroll and
 * every attach or detach calls layoutTitles. Every model build first rebuilds the title views from
 * the width map and then lays them out. detach undoes all of this, and attach calls it first, so
 * attaching again releases the previous RecyclerView.
 */
package com.netflix.mediaclient.ui.achievements

import android.text.TextUtils
import android.util.LayoutDirection
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.OnModelBuildFinishedListener as N_2
import com.airbnb.epoxy.DiffResult as m_2
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.util.l10n.LocalizationUtils
import com.netflix.nfgsdk.R as NfgsdkResources

class SublistTitlesController(
    private val container: ViewGroup,
    private val sublistWidthProvider: SublistWidthProvider
) {

    /**
     * The keys decide which titles exist. A null map means rebuildTitles creates no titles.
     */
    interface SublistWidthProvider {
        var sublistTypeWidthMap: Map<SublistType, Int>?
    }

    enum class SublistType {
        UNLOCKED, LOCKED
    }

    private val context = container.context
    private var recyclerView: RecyclerView? = null
    private var adapter: EpoxyControllerAdapter? = null
    /**
     * Filled only by rebuildTitles. Emptied by rebuildTitles and detach.
     */
    private val titleViews = mutableMapOf<SublistType, TextView>()
    private val scrollListener = SublistScrollListener(this)
    private val modelBuildListener = N_2 {
        rebuildTitles(it)
    }
    private val childAttachListener = SublistChildAttachStateChangeListener(this)

    /**
     * Hides every title, then shows again only the titles whose sublist has a card in the visible
     * range.
     */
    internal fun layoutTitles() {

        val recyclerView = recyclerView
        val adapter = adapter
        // Does nothing until attach has set both fields.
        if (recyclerView == null || adapter == null)
            return

        titleViews.forEach { (_, view) -> view.visibility = View.INVISIBLE }

        // With any other layout manager, all titles stay hidden.
        val layoutManager =
            recyclerView.layoutManager as? LinearLayoutManager ?: return

        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

        // The first visible card is placed whatever its place in its sublist, so a title stays
        // shown after its sublist's first card scrolls off. Later cards are placed only if they
        // start a sublist. Example: cards 3 to 7 are visible, card 3 is second in LOCKED and card
        // 5 starts UNLOCKED. Card 3 places the LOCKED title and card 5 places the UNLOCKED title.
        positionTitle(adapter, firstVisiblePosition, false)
        for (position in (firstVisiblePosition + 1)..lastVisiblePosition) {
            positionTitle(adapter, position, true)
        }
    }

    /**
     * Removes every child of the container, so the container is expected to hold only these
     * titles.
     */
    private fun rebuildTitles(models: m_2) {

        titleViews.clear()
        container.removeAllViews()

        sublistWidthProvider.sublistTypeWidthMap?.forEach {
            val sublistType = it.key

            val view = LayoutInflater.from(container.context)
                .inflate(NfgsdkResources.layout.achievement_card_list_title, container, false)
            container.addView(view, -1)

            titleViews[sublistType] =
                (view as TextView).apply {
                    val (text, contentDescription) = when (sublistType) {
                        SublistType.LOCKED -> {
                            Pair(
                                this@SublistTitlesController.context.getString(NfgsdkResources.string.achievement_list_title_locked),
                                this@SublistTitlesController.context.getString(NfgsdkResources.string.achievement_list_title_locked_a11y),
                            )
                        }
                        SublistType.UNLOCKED -> {
                            Pair(
                                this@SublistTitlesController.context.getString(NfgsdkResources.string.achievement_list_title_unlocked),
                                this@SublistTitlesController.context.getString(NfgsdkResources.string.achievement_list_title_unlocked_a11y),
                            )
                        }

                    }

                    setText(text)
                    setContentDescription(contentDescription)
                    // Fixes the title's width to the provider's value for this type, in pixels.
                    width = it.value
                }
        }

        // Places the new titles at once, because no scroll may follow the build.
        layoutTitles()
    }

    private fun positionTitle(adapter: EpoxyControllerAdapter, position: Int, onlyIfSublistItem: Boolean) {

        // The layout manager reports NO_POSITION when nothing is visible.
        if (position == RecyclerView.NO_POSITION)
            return

        val model = adapter.getModelAtPosition(position)
        // Models of other types never place a title.
        if (model is AchievementCardModel_) {

            if (!onlyIfSublistItem || model.getPosInSublist() == 0)
                placeTitle(adapter, model)
        }
    }

    private fun placeTitle(adapter: EpoxyControllerAdapter, model: AchievementCardModel_) {

        // Stops if the card's view holder is not currently bound.
        val modelHolder =
            adapter.boundViewHolders.getHolderForModel(model)?.holder as? AchievementCardModel.Holder
                ?: return
        // A card with no sublist type, or whose type has no title view, gets no title.
        val sublistType = model.getSublistType() ?: return
        val titleView = titleViews[sublistType] ?: return
        titleView.visibility = View.VISIBLE

        val posInSublist = model.getPosInSublist()

        // Distance back to the first item of the sublist, margins included
        val lm = modelHolder.itemView.layoutParams as? ViewGroup.MarginLayoutParams
        // Example: an item 100 wide with margins 8 and 8 and posInSublist 2 gives 232. That is the
        // distance back to the left edge of the sublist's first card.
        val margin = (
                modelHolder.itemView.width + (lm?.marginStart ?: 0) +
                        (lm?.marginEnd ?: 0)
                ) * posInSublist

        val defaultLocale = LocalizationUtils.getLocalizedContext(context).resources.configuration.locales[0]
        val localeDirection = TextUtils.getLayoutDirectionFromLocale(defaultLocale)

        // In RTL the first card lies to the right. The offset is positive, and the title's right
        // edge is aligned with that card: an item 100 wide and a title 60 wide add 40.
        val offset = if (localeDirection == LayoutDirection.RTL) {
            margin + (modelHolder.itemView.width - titleView.width)
        } else
            -margin

        titleView.x = modelHolder.itemView.x + offset
        // While the card is translated, the title animates to the card's untranslated left edge
        // plus the offset. cancel drops any earlier animation so that the animations do not pile
        // up.
        if (modelHolder.itemView.translationX != 0f) {
            titleView.animate().apply {
                cancel()
                setInterpolator(
                    AccelerateDecelerateInterpolator()
                )
                    .x(offset + modelHolder.itemView.left.toFloat())
            }
        }
    }

    /**
     * Throws IllegalStateException if the adapter is not an EpoxyControllerAdapter. By then the
     * previous attachment has already been cleared. Titles first appear after the next model
     * build.
     */
    fun attach(rv: RecyclerView) {

        detach()

        adapter = rv.adapter as? EpoxyControllerAdapter
            ?: throw IllegalStateException("This class only works with RecyclerView that has EpoxyControllerAdapter set as its adapter")

        rv.addOnScrollListener(scrollListener)
        rv.addOnChildAttachStateChangeListener(childAttachListener)
        this.recyclerView = rv

        adapter?.addModelBuildListener(modelBuildListener)
    }

    /**
     * Afterwards both fields are null, so layoutTitles does nothing until the next attach.
     */
    fun detach() {

        titleViews.clear()
        container.removeAllViews()

        recyclerView?.apply {
            removeOnScrollListener(scrollListener)
            removeOnChildAttachStateChangeListener(childAttachListener)
            recyclerView = null
        }

        adapter?.apply {
            removeModelBuildListener(modelBuildListener)
            this@SublistTitlesController.adapter = null
        }
    }
}
