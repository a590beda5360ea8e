/*
 * Describes a variable-free GraphQL query that loads the current platform game: its release
 * status, sunset details, signup trial status and core game fields with app-icon artwork. Apollo
 * takes the operation text, name and id from this class, writes no variables, and parses the
 * response through the response adapter into the nullable Data classes below. With no variables,
 * equality and hashing depend only on the class.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpCurrentPlatformGameQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlatformGameQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.GameReleaseStatus as NGP_ReleaseStatus

/**
 * A GraphQL query that loads the game information for the current platform game.
 */
class SystemMetricsLoggerDelegate : Query<SystemMetricsLoggerDelegate.Data> {
    override fun id(): String {
        return "d766c475-5817-4ad9-a7e8-fa16e7e59cca"
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return "NgpCurrentPlatformGame"
    }

    /**
     * Left empty because the document declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    }

    override fun adapter(): Adapter<Data> {
        return NgpCurrentPlatformGameQuery_ResponseAdapter.Data.obj(false)
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type()).selections(CurrentPlatformGameQuery.query).build()
    }

    // The query has no variables, so all instances are equal.
    override fun equals(other: Any?): Boolean {
        // Matches any non-null object whose runtime class is exactly this one.
        return other != null && other::class == SystemMetricsLoggerDelegate::class
    }

    override fun hashCode(): Int {
        // Uses the class hash so every instance hashes the same, keeping hashCode consistent with
        // equals.
        return SystemMetricsLoggerDelegate::class.hashCode()
    }

    /**
     * Both fields may be null; the document requests the APP_ICON artwork at width 200.
     */
    data class Artwork(val url: String?, val key: String?)

    data class Data(val ngpCurrentPlatformGame: NgpCurrentPlatformGame?) : Query.Data

    data class Game(val gameId: Int, val title: String?, val artwork: Artwork?, val hasBeenPlayed: Boolean)

    /**
     * Every section is nullable, so callers must handle each one being absent.
     */
    data class NgpCurrentPlatformGame(
        val ngpReleaseStatus: NGP_ReleaseStatus?,
        val ngpGameSunset: NgpGameSunset?,
        val ngpSignupConfig: NgpSignupConfig?,
        val game: Game?,
    )

    /**
     * ngpSunsetDate is typed Any?, so its form depends on the custom scalar adapters in use.
     */
    data class NgpGameSunset(val ngpSunsetDate: Any?, val ngpDisplaySunsetWarning: Boolean?)

    data class NgpSignupConfig(val gameTrialStatus: NGP_GameTrialStatus?)

    companion object {
        /** GraphQL document sent for this query. */
        val OPERATION_DOCUMENT: String
            get() = "query NgpCurrentPlatformGame { ngpCurrentPlatformGame { ngpReleaseStatus ngpGameSunset { ngpSunsetDate ngpDisplaySunsetWarning } ngpSignupConfig { gameTrialStatus } game { gameId title artwork(params: { artworkType: APP_ICON dimension: { width: 200 }  } ) { url key } hasBeenPlayed } } }"
    }
}
