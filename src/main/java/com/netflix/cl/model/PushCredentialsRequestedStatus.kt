/*
 * Result of a push credentials request, written into PushCredentialsRequested as status.
 */
package com.netflix.cl.model

/**
 * Client-logging enum PushCredentialsRequestedStatus; logged by constant name.
 */
enum class PushCredentialsRequestedStatus {
    local,
    notFound,
    remote
}
