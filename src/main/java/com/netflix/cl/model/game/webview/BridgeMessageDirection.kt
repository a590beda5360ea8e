/*
 * Logged as "nativeToWeb" or "webToNative"; ordinals are never written.
 */
package com.netflix.cl.model.game.webview

/**
 * Client-logging enum BridgeMessageDirection; logged by constant name.
 */
enum class BridgeMessageDirection {
    nativeToWeb,
    webToNative
}
