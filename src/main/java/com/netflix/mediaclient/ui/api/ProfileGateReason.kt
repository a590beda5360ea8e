/*
 * The constants keep their lower-camel spelling, so name() and valueOf() use exactly these
 * strings.
 */
package com.netflix.mediaclient.ui.api

/**
 * Why the profile gate is shown.
 */
enum class ProfileGateReason {
    unknown,
    ssoTokenSignIn,
    currentProfileIncomplete,
    currentProfileDeletedElsewhere,
    checkAccessProfileReselectionRequired,
    guest2MemberTransferRequired,
    guestCreationFailedToSelectProfile,
}
