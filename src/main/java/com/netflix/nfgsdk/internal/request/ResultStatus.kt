/*
 * Status codes a request reports: success, unknown outcome, network failure or a server failure.
 */
package com.netflix.nfgsdk.internal.request

enum class ResultStatus {
    Ok, Unknown, NetworkError, ServerInternalError, ServerUnavailableError
}
