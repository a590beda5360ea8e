/*
 * Declares a single tag value, BROWSE.
 */
package com.netflix.mediaclient.net

/**
 * What a request is for, as its Volley tag.
 */
enum class RequestTag {
    BROWSE,
}
