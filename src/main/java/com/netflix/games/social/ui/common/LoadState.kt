/*
 * One of four singleton states describing where a load stands.
 */
package com.netflix.games.social.ui.common

sealed class LoadState {
    object Idle : LoadState()
    object Loading : LoadState()
    object Loaded : LoadState()
    object Failed : LoadState()
}
