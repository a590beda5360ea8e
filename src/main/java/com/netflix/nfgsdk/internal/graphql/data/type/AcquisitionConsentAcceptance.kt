/*
 * Pairs a non-null consent key with a non-null accepted flag.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class AcquisitionConsentAcceptance (
    val consentKey: kotlin.String,
    val accepted: kotlin.Boolean
)
