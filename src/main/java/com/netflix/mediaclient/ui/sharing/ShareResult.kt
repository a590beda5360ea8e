/*
 * Callers match on the sealed type; Copied and Cancelled are singletons, so they compare by
 * identity.
 */
package com.netflix.mediaclient.ui.sharing

/**
 * How a share sheet ended: a target app was picked, the text was copied, or the sheet was closed.
 */
sealed class ShareResult {
    data class Shared(val targetPackageName: String) : ShareResult()

    object Copied : ShareResult()

    object Cancelled : ShareResult()
}
