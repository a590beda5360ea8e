/*
 * Each class exposes one suggestion outcome's object type through a getter that reads the type
 * held by another declaration on every access, so a type name compared against it follows that
 * source. The two companions named Error don't clash, because each belongs to its own class.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// The three outcomes of the handle suggestion (NGPPlayer_SuggestHandleOutcome) under the names the
// suggestion request compares their type names by.

/** A suggested handle (NGPPlayer_SuggestedHandle). */
class OkHandleType {
    companion object Ok {
        val type: ObjectType get() = NGPPlayer_SuggestedHandle.metric
    }
}

/** No handle left to suggest (NGPPlayer_HandleSuggestionsPoolExhaustedError). */
class NoMoreSuggestHandlesType {
    companion object Error {
        val type: ObjectType get() = NGPPlayerHandleSuggestionsPoolExhaustedErrorType.type
    }
}

/** Suggestions asked for too often (NGPPlayer_SuggestHandleThottledError). */
class ThrottledHandleType {
    companion object Error {
        val type: ObjectType get() = SuggestHandleThrottledErrorMetric.metric
    }
}
