/*
 * Holds the data of the AnyAction GraphQL fragment as an immutable value. typename keeps the
 * object's __typename, and each nullable on… property holds the fields of one action type, each of
 * which carries an id. Equality and hashing come from the constructor properties. toString is
 * overridden to print the fragment name AnyAction instead of the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

/**
 * AnyAction
 *
 */
data class CompositeMetricsCollector(
    val typename: String,
    val onPinotStartGameAction: OnPinotStartGameAction?,
    val onPinotResumeGameAction: OnPinotResumeGameAction?,
    val onPinotNavigateToAchievementsAction: OnPinotNavigateToAchievementsAction?,
    val onPinotNavigateToAppStoreAction: OnPinotNavigateToAppStoreAction?,
    val onPinotNavigateToNetflixAppAction: OnPinotNavigateToNetflixAppAction?,
    val onPinotNavigateToDisplayPageAction: OnPinotNavigateToDisplayPageAction?
) : Fragment.Data {
    // String form uses the GraphQL fragment name
    override fun toString(): String =
        "AnyAction(__typename=$typename, onPinotStartGameAction=$onPinotStartGameAction" +
            ", onPinotResumeGameAction=$onPinotResumeGameAction" +
            ", onPinotNavigateToAchievementsAction=$onPinotNavigateToAchievementsAction" +
            ", onPinotNavigateToAppStoreAction=$onPinotNavigateToAppStoreAction" +
            ", onPinotNavigateToNetflixAppAction=$onPinotNavigateToNetflixAppAction" +
            ", onPinotNavigateToDisplayPageAction=$onPinotNavigateToDisplayPageAction)"

    data class OnPinotStartGameAction(
        val id: String,
    )
    data class OnPinotResumeGameAction(
        val id: String,
    )
    data class OnPinotNavigateToAchievementsAction(
        val id: String,
    )
    /**
     * This is the only action type with a second field. packageName may be null even when this
     * branch itself is present.
     */
    data class OnPinotNavigateToAppStoreAction(
        val id: String,
        val packageName: String?,
    )
    data class OnPinotNavigateToNetflixAppAction(
        val id: String,
    )
    data class OnPinotNavigateToDisplayPageAction(
        val id: String,
    )
}
