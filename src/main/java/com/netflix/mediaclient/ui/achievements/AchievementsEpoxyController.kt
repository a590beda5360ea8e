/*
 * Turns an AchievementsState into one AchievementCardModel_ per achievement. With sublists on, it
 * also records each sublist's total pixel width for the sublist titles. Positions and widths come
 * from one counter map filled while the cards are built, so sublistTypeWidthMap is only current
 * after buildModels has run.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.util.TypedValue
import com.airbnb.epoxy.TypedEpoxyController
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.nfgsdk.R

/**
 * Builds one achievement card per achievement of an [AchievementsState]. Achievements whose ids
 * are in [recentAchievementIds] are highlighted (the glow); offline, the cards are dimmed. With
 * [withSublists] the cards carry their sublist (unlocked, locked) and their place in it, and
 * [sublistTypeWidthMap] gives each sublist's width, for the floating sublist titles.
 */
class AchievementsEpoxyController(
    private val context: Context,
    private val recentAchievementIds: Set<String>? = null,
    private val withSublists: Boolean = false,
) : TypedEpoxyController<AchievementsState>(), SublistTitlesController.SublistWidthProvider {

    /**
     * Null before the first build and whenever withSublists is false.
     */
    override var sublistTypeWidthMap: Map<SublistTitlesController.SublistType, Int>? = null

    private val offlineOpacity: Float by lazy {
        // Read as a float from an integer resource, with references resolved, the first time an
        // offline state is built.
        TypedValue().also { context.resources.getValue(R.integer.achievement_card_offline_opacity, it, true) }.float
    }

    private val cardWidth: Int by lazy {
        // One card's footprint is the card width plus a margin on each side, for example 120 + 2 ×
        // 8 = 136 px.
        context.resources.getDimensionPixelSize(R.dimen.achievement_card_width) +
            2 * context.resources.getDimensionPixelSize(R.dimen.achievement_card_margin)
    }

    override fun buildModels(state: AchievementsState?) {
        // A null state builds no cards and, with sublists on, an empty width map.
        val achievements = state?.achievements ?: emptyList()
        val counts = mutableMapOf<SublistTitlesController.SublistType, Int>()
        achievements.forEach { achievement ->
            val sublistType = achievement.status.sublistType
            // Positions count within each sublist: statuses unlocked, locked, unlocked give
            // positions 0, 0, 1 and end with counts unlocked 2, locked 1.
            val posInSublist = counts[sublistType] ?: 0
            counts[sublistType] = posInSublist + 1
            val unlocked = achievement.status is AchievementStatus.Unlocked
            AchievementCardModel_()
                .id(achievement.achievementId)
                .title(achievement.localizedTitle)
                .description(achievement.localizedDescription)
                .achievementImageUrl(achievement.imageUrl)
                .statusText(
                    Pair(
                        context.getString(if (unlocked) R.string.achievement_list_title_unlocked else R.string.achievement_list_title_locked),
                        context.getString(if (unlocked) R.string.achievement_list_title_unlocked_a11y else R.string.achievement_list_title_locked_a11y),
                    )
                )
                .highlight(recentAchievementIds?.contains(achievement.achievementId) == true)
                .opacity(if (state?.offline == true) offlineOpacity else 1f)
                .sublistType(if (withSublists) sublistType else null)
                .posInSublist(posInSublist)
                .addTo(this)
        }
        // Each sublist's width is its card count times cardWidth, for example 2 unlocked cards ×
        // 136 = 272 px.
        sublistTypeWidthMap = if (withSublists) counts.mapValues { it.value * cardWidth } else null
    }
}
