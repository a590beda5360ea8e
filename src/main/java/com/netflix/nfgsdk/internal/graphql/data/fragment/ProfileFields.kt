/*
 * Holds the parsed result of a profile fragment as immutable values whose nesting follows the
 * shape of the JSON response; at the top level only guid and userId are required, and every nested
 * object is optional.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class ProfileFields(
    val guid: String,
    val userId: String,
    val name: String?,
    val isAccountOwner: Boolean?,
    val isKids: Boolean?,
    val isPinLocked: Boolean?,
    val primaryLanguage: String?,
    val icon: Icon?,
    val publicIdentity: PublicIdentity?,
    val publicIdentityConfiguration: PublicIdentityConfiguration?,
    val ngpPlayer: NgpPlayer?,
) : Fragment.Data {
    data class Icon(
        val image: Image?,
    )

    data class Image(
        val url: String?,
    )

    data class PublicIdentity(
        val handle: Handle?,
    )

    data class Handle(
        val fullHandle: String?,
    )

    /**
     * The two on-fields are nullable and sit beside __typename, so a caller should check which one
     * is set rather than assume either.
     */
    data class PublicIdentityConfiguration(
        val __typename: String,
        val onUPIConfiguration: OnUPIConfiguration?,
        val onFeatureUnavailable: OnFeatureUnavailable?,
    )

    data class OnUPIConfiguration(
        val handleConfiguration: HandleConfiguration?,
    )

    /**
     * Same layout as PublicIdentityConfiguration: __typename plus two nullable alternatives that
     * the caller must test.
     */
    data class HandleConfiguration(
        val __typename: String,
        val onUPIHandleConfiguration: OnUPIHandleConfiguration?,
        val onFeatureConfigurationUnavailable: OnFeatureConfigurationUnavailable?,
    )

    data class OnFeatureUnavailable(
        val reason: String?,
    )

    data class OnFeatureConfigurationUnavailable(
        val reason: String?,
    )

    /**
     * isHandleRequired is always present, while the length bounds and pattern may each be null, so
     * callers must handle a handle rule with no limits.
     */
    data class OnUPIHandleConfiguration(
        val handleMinLength: Int?,
        val handleMaxLength: Int?,
        val handlePattern: String?,
        val isHandleRequired: Boolean,
    )

    data class NgpPlayer(
        val preferredLanguageForGame: String,
        val defaultLanguageForGame: String,
    )
}
