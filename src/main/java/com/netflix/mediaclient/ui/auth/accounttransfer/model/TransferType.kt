/*
 * Enum picking which of the two transfer flows the screens run.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.model

/**
 * How a guest's progress reaches the member: moved into the member's profile, or merged with it.
 */
enum class TransferType {
    GUEST_TO_MEMBER,
    MERGE,
}
