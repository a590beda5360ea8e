package com.netflix.games.social.ui.models

/** SocialUtil's name for a player's availability in the screens' model. */
typealias AvailabilityStatus = PlayerAvailability
