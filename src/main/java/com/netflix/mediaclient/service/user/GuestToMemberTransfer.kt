/*
 * Reads the transfer flag from guest data already held. Unlike AccountMergeHelper it never loads
 * that data, so with none held it answers false.
 */
package com.netflix.mediaclient.service.user

/**
 * Whether a guest's progress is being moved to a member's account: the player must then pick the
 * profile that it goes to.
 */
object GuestToMemberTransfer {
    @JvmStatic
    fun isRequired(): Boolean = GuestAccountDataManager.getInstance().guestAccountData?.isInTransferProcess == true
}
