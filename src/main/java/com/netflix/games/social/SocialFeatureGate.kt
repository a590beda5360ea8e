/*
 * Declares the two feature switches that decide which social events are forwarded to the game.
 */
package com.netflix.games.social

/** Which social events reach the game: blocks follow the blocking feature, friends and presence the friends feature. */
interface SocialFeatureGate {
    fun isBlockingEnabled(): Boolean

    fun isFriendsEnabled(): Boolean
}
