/*
 * Holds composable lambdas with sample data for guest-to-profile previews: the full transfer
 * section, and the profile card with and without progress.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.TokenScope
import com.netflix.mediaclient.ui.auth.accounttransfer.model.GuestData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MemberData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

internal object ComposableSingletonsGuestToProfile {
  /**
   * The member name repeats one phrase four times, which gives a very long label, and the third
   * MemberData argument is true, so the member profile is marked as having progress.
   */
  internal val `lambda-1`: @Composable TokenScope.() -> Unit = {
    TransferGuestToProfile(TransferInfoData(
        guestData = GuestData("guestPlayerId", "Guest Name", "https://samplelib.com/lib/preview/png/sample-red-400x300.png"),
        memberData = MemberData("Profile name Profile name Profile name Profile name ", "https://samplelib.com/lib/preview/png/sample-clouds2-400x300.png", true),
        TransferType.GUEST_TO_MEMBER,
    ), EmptyUiEventHandler())
  }

  /**
   * The card is shown with hasProgress true here and false in the next lambda, so both states can
   * be compared.
   */
  internal val `lambda-2`: @Composable TokenScope.() -> Unit = {
    GuestToProfileCard("avatarUrl", "profileName", hasProgress = true)
  }

  internal val `lambda-3`: @Composable TokenScope.() -> Unit = {
    GuestToProfileCard("avatarUrl", "profileName", hasProgress = false)
  }
}
