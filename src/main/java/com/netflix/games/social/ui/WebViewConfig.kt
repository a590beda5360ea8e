/*
 * Holds web view timeouts in seconds, defaulting to 60, 10 and 10.
 */
package com.netflix.games.social.ui

data class WebViewConfig(
    val backgroundSetupTimeoutSeconds: Int = 60,
    val openViewSetupTimeoutSeconds: Int = 10,
    val openViewTimeoutSeconds: Int = 10,
) {
  companion object
}
