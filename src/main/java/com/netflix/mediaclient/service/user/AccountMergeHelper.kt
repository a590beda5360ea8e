/*
 * One static check over the guest data that GuestAccountDataManager holds.
 */
package com.netflix.mediaclient.service.user

import android.content.Context

/**
 * Whether a guest account's progress is to be merged into the account that signs in.
 */
object AccountMergeHelper {
    /** A merge is required when this device holds a guest account whose player chose to keep its progress. */
    @JvmStatic
    fun isMergeRequired(context: Context): Boolean {
        val manager = GuestAccountDataManager.getInstance()
        // Loads the guest data from the context only when none is held yet.
        if (manager.guestAccountData == null) manager.initialize(context)
        // When no data exists after initialize, the answer is false.
        return manager.guestAccountData?.userChoseGuestProgress == true
    }
}
