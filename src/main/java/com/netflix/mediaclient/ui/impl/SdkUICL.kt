/*
 * Declares the logging calls for the access button; only the error call carries a message and the
 * play session it happened in.
 */
package com.netflix.mediaclient.ui.impl

/**
 * Client logging of the Netflix access (menu) button.
 */
interface SdkUICL {
    fun logShowNetflixAccessButtonApi()

    fun logHideNetflixAccessButtonApi()

    fun logNetflixAccessButtonApiError(message: String, gamePlaySessionId: String?)

    fun logNetflixAccessButtonPresented()

    fun logNetflixAccessButtonSelected()
}
