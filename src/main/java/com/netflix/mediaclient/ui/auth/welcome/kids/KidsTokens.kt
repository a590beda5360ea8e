/*
 * Gives the kids welcome its own names for shared Hawkins colour and typography tokens, each a
 * getter returning the shared token, so restyling means changing only these mappings.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.color.BackgroundColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.d.RegularHeading
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.typography.DefaultTypography

/**
 * The kids welcome's token names on the Hawkins tokens: its background and text colours, its
 * headline and body typography.
 */
object KidsTokens {
    object Colors {
        /**
         * These return ColorToken values, not Compose colours, so they can be read outside
         * composition.
         */
        val primaryBackground: ColorToken get() = BackgroundColor
        val primaryForeground: ColorToken get() = ForegroundColor
    }

    object Typography {
        val headline: HawkinsToken.Typography get() = RegularHeading
        val body: HawkinsToken.Typography get() = DefaultTypography
    }
}
