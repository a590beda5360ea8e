/*
 * A singleton implementation of the event handler whose handleEvent discards every event with no
 * side effects.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

object FakeDiscoveryMenuFragmentEventHandler : DiscoveryMenuFragmentEventHandler {
    override fun handleEvent(event: DiscoveryMenuFragmentEventHandler.Event) {
        // no-op
    }
}
