/*
 * AccountSignIn passes switchProfile when a sign-in makes the primary profile current.
 */
package com.netflix.mediaclient.service.user

/**
 * Why a profile becomes the current one: the user switched to it, it was restored at start, or the
 * current profile was deleted elsewhere and the primary one takes its place.
 */
enum class ProfileSource {
    switchProfile,
    restoreProfile,
    currentProfileDeleted,
}
