/*
 * Two states only; isOnline is a shorthand that spares callers comparing against ONLINE.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

/**
 * Whether the device has a network connection, as the discovery screens show it.
 */
enum class InternetState {
    ONLINE,
    OFFLINE,
    ;

    val isOnline: Boolean get() = this == ONLINE
}
