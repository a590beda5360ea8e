/*
 * Three availability states; NA serves as SocialPlayer's default status.
 */
package com.netflix.games.social.ui.models

enum class PlayerAvailability {
  Available,
  Away,
  NA,
}
