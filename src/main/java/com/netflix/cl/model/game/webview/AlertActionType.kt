/*
 * Logged as "cancel" or "confirm", by name().
 */
package com.netflix.cl.model.game.webview

/**
 * Client-logging enum AlertActionType; logged by constant name.
 */
enum class AlertActionType {
    cancel,
    confirm
}
