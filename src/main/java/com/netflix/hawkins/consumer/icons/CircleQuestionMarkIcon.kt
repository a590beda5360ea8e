package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object CircleQuestionMarkIcon : HawkinsIcon {
    /**
     * The hyphenated name mirrors the drawable stem circle_question_mark; keep both in step when
     * renaming the icon.
     */
    override val name: String = "circle-question-mark"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.Category.Brand
    }

    override val small = R.drawable.ic_hawkins_circle_question_mark_small
    override val standard = R.drawable.ic_hawkins_circle_question_mark_standard
    override val large = R.drawable.ic_hawkins_circle_question_mark_large
    override val jumbo = R.drawable.ic_hawkins_circle_question_mark_jumbo
}
