package com.netflix.hawkins.consumer.tokens.typography

import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.d.RegularBody
import com.netflix.hawkins.consumer.tokens.d.RegularCaption
import com.netflix.hawkins.consumer.tokens.d.RegularHeading

/* Semantic typographies of texts, on the foundational ones. */

/** Titles of dialogs and screens. */
val TitleTypography: HawkinsToken.Typography = RegularHeading

/** Body texts. */
val BodyTypography: HawkinsToken.Typography = RegularBody

/** Small counts, such as the friend-invite badge's. */
val CountLabelTypography: HawkinsToken.Typography = RegularCaption
