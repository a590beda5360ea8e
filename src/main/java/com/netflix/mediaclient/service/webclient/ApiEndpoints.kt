/*
 * Resolves a server path to a full address, either as a URL object or as a string.
 */
package com.netflix.mediaclient.service.webclient

import java.net.URL

/**
 * The addresses of the SDK's servers, by path.
 */
interface ApiEndpoints {
    fun getUrl(path: String): URL

    fun getUri(path: String): String

    fun getApiUrl(path: String): URL
}
