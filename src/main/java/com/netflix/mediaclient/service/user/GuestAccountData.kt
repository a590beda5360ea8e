package com.netflix.mediaclient.service.user

/**
 * Structure holding guest account data.
 */
data class GuestAccountData(
        val playerId: String,
        val profileName: String?,
        /** URL of guest profile image. */
        val avatarUrl: String?,
        val fullHandle: String?,
        val authCode: String?,
        /** profile Guid */
        val profileGuid: String,
        val userChoseGuestProgress: Boolean,
        val isInTransferProcess: Boolean
)
