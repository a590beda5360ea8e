/*
 * Singleton HawkinsIcon for "circle-question-mark" that hands out a constant drawable resource ID
 * from each size method.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object CircleQuestionMarkIcon : HawkinsIcon {
    override val iconName: String = "circle-question-mark"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.IconCategory.Brand
    }

    /**
     * Every call for a given size returns the same ID, because the value comes from the generated
     * R class.
     */
    override fun small() = R.drawable.ic_hawkins_circle_question_mark_small
    override fun standard() = R.drawable.ic_hawkins_circle_question_mark_standard
    override fun large() = R.drawable.ic_hawkins_circle_question_mark_large
    override fun jumbo() = R.drawable.ic_hawkins_circle_question_mark_jumbo
}
