package com.netflix.mediaclient.service.error.category

/**
 * The part of the SDK that an error came from.
 */
enum class ErrorCategory { msl, drm, network }
