/*
 * Builds each ProfileResult with exactly one side set: a profile with null error, or Error(code)
 * with null profile.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Error

object ProfileResults {
  @JvmStatic
  fun success(profile: Profile): ProfileResult = ProfileResult(profile, null)

  @JvmStatic
  fun failure(code: Int): ProfileResult = ProfileResult(null, Error(code))
}
