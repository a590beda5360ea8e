/*
 * Registration switch whose isEnabled always returns false, so every check of it takes the
 * disabled branch.
 */
package com.netflix.mediaclient.service.user

/**
 * Switches of the registration flow. The newer flow, which never asks the server for the profile of
 * an account awaiting the terms of use, is not enabled in this SDK.
 */
object RegistrationFlags {
    fun isEnabled(): Boolean = false
}
