/*
 * Passed to listeners and to RenderNavigationLevelSession.end, which logs the value.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

/** How a screen's render ended. */
enum class RenderCompletionReason {
    Success,
    Failed,
    Canceled,
}

/** A screen that renders navigation levels and reports when each render ends. */
interface RenderNavigationLevelSessionOwner
