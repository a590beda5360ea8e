package com.netflix.games.player.profiles

import java.util.concurrent.ConcurrentHashMap

class ProfileEventDispatcher {

  /**
   * The handlers for profile events.
   *
   * Uses a concurrent key set for thread safety.
   */
  private val handlers = ConcurrentHashMap.newKeySet<ProfileEventHandler>()

  fun notifyProfileUpdated(profile: Profile) {
    // Weakly consistent iteration: handlers added or removed during dispatch may or may not be
    // called.
    for (handler in handlers) {
      // An exception here skips the remaining handlers.
      handler.onProfileUpdated(profile)
    }
  }

  /**
   * Removes a profile change event listener.
   *
   * @param handler The listener that needs to be removed
   */
  fun removeHandler(handler: ProfileEventHandler) {
    handlers.remove(handler)
  }

  /**
   * Adds a listener to receive notifications of changes to the current [Profile].
   */
  fun addHandler(handler: ProfileEventHandler) {
    // Set semantics: adding the same handler twice registers it once.
    handlers.add(handler)
  }
}
