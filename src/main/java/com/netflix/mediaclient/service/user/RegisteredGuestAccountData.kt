package com.netflix.mediaclient.service.user

/**
 * Data class to store the registered guest account data.
 * This data is stored in preferences and used to track whether the guest registration process is in progress.
 */
data class RegisteredGuestAccountData(
        val isInRegistrationProcess: Boolean = false
)
