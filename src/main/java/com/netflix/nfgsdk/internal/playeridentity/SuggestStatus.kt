/*
 * FetchSuggestedHandleRequest maps every suggestion reply, or its failure, onto one of these.
 */
package com.netflix.nfgsdk.internal.playeridentity

/**
 * Outcome of a handle suggestion request (FetchSuggestedHandleRequest).
 */
enum class SuggestStatus {
    Ok,
    Unknown,
    NetworkError,
    ThrottledError,
    NoMoreSuggestHandlesError,
    ServerInternalError
}
