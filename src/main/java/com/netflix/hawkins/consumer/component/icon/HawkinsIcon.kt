/*
 * Defines a closed set of icons, each a singleton object that passes a label, a category and four
 * drawable resource IDs, from extra small to large, up to the sealed base. Callers reach a
 * drawable through largeDrawable, which returns the large ID. Each object overrides equals so that
 * any instance of its own type compares equal, and pairs that with a fixed hash code.
 */
package com.netflix.hawkins.consumer.component.icon

import androidx.annotation.DrawableRes
import com.netflix.nfgsdk.R

sealed class HawkinsIcon(
    private val label: String,
    private val category: Category,
    @DrawableRes private val extraSmall: Int,
    @DrawableRes private val small: Int,
    @DrawableRes private val medium: Int,
    @DrawableRes private val large: Int,
) {
    /**
     * Returns the ID passed as large; for Eye that is R.drawable.ej_hawkins_eye_large.
     */
    @DrawableRes
    fun largeDrawable(): Int {
        return large
    }

    /**
     * The group each icon is filed under: Eye uses TOGGLE, Profiles uses USER and ShieldCheckmark
     * uses FILE.
     */
    enum class Category {
        COMMERCE,
        ENVIRONMENT,
        FILE,
        FILM,
        MEDIA_PLAYER_CONTROLS,
        NAVIGATION,
        OBJECT,
        OPERATIONS,
        TECHNOLOGY,
        TIME,
        TOGGLE,
        USER,
    }

    object Eye : HawkinsIcon(
        label = "eye",
        category = Category.TOGGLE,
        extraSmall = R.drawable.ej_hawkins_eye_extra_small,
        small = R.drawable.ej_hawkins_eye_small,
        medium = R.drawable.ej_hawkins_eye_medium,
        large = R.drawable.ej_hawkins_eye_large,
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is Eye

        /**
         * The hash is constant, so every value that is equal under equals hashes the same.
         */
        override fun hashCode(): Int = -594051978

        override fun toString(): String = "CompositeMetrics"
    }

    object Profiles : HawkinsIcon(
        label = "profiles",
        category = Category.USER,
        extraSmall = R.drawable.ej_hawkins_profiles_extra_small,
        small = R.drawable.ej_hawkins_profiles_small,
        medium = R.drawable.ej_hawkins_profiles_medium,
        large = R.drawable.ej_hawkins_profiles_large,
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is Profiles

        override fun hashCode(): Int = -414032699

        override fun toString(): String = "set"
    }

    object ShieldCheckmark : HawkinsIcon(
        label = "shield-checkmark",
        category = Category.FILE,
        extraSmall = R.drawable.ej_hawkins_shield_checkmark_extra_small,
        small = R.drawable.ej_hawkins_shield_checkmark_small,
        medium = R.drawable.ej_hawkins_shield_checkmark_medium,
        large = R.drawable.ej_hawkins_shield_checkmark_large,
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is ShieldCheckmark

        override fun hashCode(): Int = -1821040335

        override fun toString(): String = "getMetric"
    }

    companion object
}
