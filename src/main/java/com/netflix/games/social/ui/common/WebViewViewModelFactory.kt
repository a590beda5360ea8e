/*
 * Creates WebViewViewModel instances from the WebViewConfig held at construction, and throws
 * IllegalArgumentException for any class that a WebViewViewModel cannot be returned as.
 */
package com.netflix.games.social.ui.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.social.ui.webview.WebViewConfig

class WebViewViewModelFactory (
    private val config: WebViewConfig
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WebViewViewModel::class.java)) {
            return WebViewViewModel(config) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
