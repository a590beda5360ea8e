/*
 * Plain value types holding what the transfer screens show for each side, plus the chosen transfer
 * type.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.model

/**
 * The guest and the member profile between which progress is transferred, and how.
 */
data class TransferInfoData(
    val guestData: GuestData,
    val memberData: MemberData,
    val transferType: TransferType,
)

/**
 * Only the guest has an id; the names and avatar URLs may be null.
 */
data class GuestData(
    val guestPlayerId: String,
    val guestProfileName: String?,
    val guestAvatarUrl: String?,
)

data class MemberData(
    val memberProfileName: String?,
    val memberProfileAvatarUrl: String?,
    val memberProfileHasProgress: Boolean,
)
