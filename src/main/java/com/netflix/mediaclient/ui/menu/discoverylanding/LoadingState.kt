/*
 * A failed load counts as a failed page on the screens only when no page data is held as well.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

/**
 * Where the load of the discovery page stands: not started, running, done, or failed.
 */
enum class LoadingState {
    INITIAL,
    LOADING,
    IDLE,
    ERROR,
}
