/*
 * Declares the subscription calls only; the order in which they are made and their threading are
 * left to the implementation.
 */
package com.netflix.games.social.ui.b

/** Keeps the current profile subscribed to the social real-time topics and hands their events to the social agent. */
interface SocialSubscriptionHandler {
    /** Subscribes the current profile's topics, again after a profile switch; [source] says why, for the log. */
    fun subscribe(source: String)

    fun unsubscribe()

    fun collectEvents()
}
