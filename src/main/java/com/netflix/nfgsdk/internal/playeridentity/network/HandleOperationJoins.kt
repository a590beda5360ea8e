/*
 * Extension properties give the generated availability query and suggestion mutation types the
 * short names that the handle requests read, plus a getter for an agent's GraphQL repository. Each
 * is a plain pass-through getter, so nullability follows the underlying field: setHandle,
 * typename, fields and retryMs are non-null, and the rest are nullable.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.graphql.data.UpiSuggestHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import com.netflix.mediaclient.service.Agent

/*
 * The handle requests read the handle availability query and the handle suggestion mutation under
 * other names than the operations declare: these are those names.
 */

/** The availability check's answer (upiHandleAvailability). */
internal val UpiHandleAvailabilityQuery.Data.check: UpiHandleAvailabilityQuery.UpiHandleAvailability?
    get() = upiHandleAvailability

/**
 * The server's concrete typename for the availability answer.
 */
internal val UpiHandleAvailabilityQuery.UpiHandleAvailability.typename: String
    get() = __typename

/** The unavailable handle's outcome, with its alert. */
internal val UpiHandleAvailabilityQuery.UpiHandleAvailability.availability: UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError?
    get() = onUPIHandleUnavailableError

/**
 * The alert's shared AlertFields fragment.
 */
internal val UpiHandleAvailabilityQuery.Alert.fields: AlertFields
    get() = alertFields

/** The suggestion's outcome (ngpPlayer_suggestHandle) and its three kinds. */
internal val UpiSuggestHandleMutation.Data.setHandle: UpiSuggestHandleMutation.NgpPlayer_suggestHandle
    get() = ngpPlayer_suggestHandle

/**
 * Set only when the reply is a suggested handle, and null for the other two kinds.
 */
internal val UpiSuggestHandleMutation.NgpPlayer_suggestHandle.ok: UpiSuggestHandleMutation.OnNGPPlayer_SuggestedHandle?
    get() = onNGPPlayer_SuggestedHandle

/**
 * Non-null when the suggestion pool is exhausted; FetchSuggestedHandleRequest reads its message.
 */
internal val UpiSuggestHandleMutation.NgpPlayer_suggestHandle.error: UpiSuggestHandleMutation.OnNGPPlayer_HandleSuggestionsPoolExhaustedError?
    get() = onNGPPlayer_HandleSuggestionsPoolExhaustedError

/**
 * Non-null when the server throttled suggestions; its message becomes the error description.
 */
internal val UpiSuggestHandleMutation.NgpPlayer_suggestHandle.throttled: UpiSuggestHandleMutation.OnNGPPlayer_SuggestHandleThottledError?
    get() = onNGPPlayer_SuggestHandleThottledError

/** The time after which the next suggestion is served. */
internal val UpiSuggestHandleMutation.OnNGPPlayer_SuggestedHandle.retryMs: Int
    get() = nextAvailableAfterMillis

/** The agent's GraphQL repository in the getter form. */
internal fun Agent.getGraphQLRepository(): GraphQLRepository = graphQLRepository
