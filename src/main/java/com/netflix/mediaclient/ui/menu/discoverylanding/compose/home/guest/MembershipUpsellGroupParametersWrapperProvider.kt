/*
 * Supplies four parameter sets for Compose previews of the upsell group: a guest with the register
 * block, a guest without it, a registered guest on the isMsl path, and a member.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.netflix.mediaclient.service.user.UserType
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

private class MembershipUpsellGroupParametersWrapperProvider : PreviewParameterProvider<MembershipUpsellGroupParameters> {
    /**
     * Traced through MembershipUpsellGroup, the first set gives GUEST_TO_SIGN_IN plus the register
     * block, the second gives the same upsell alone, and the third reaches
     * REGISTERED_GUEST_TO_SIGN_UP only if UserType.isGuest is false for REGISTERED_GUEST.
     */
    override val values: Sequence<MembershipUpsellGroupParameters> =
        sequenceOf(
            MembershipUpsellGroupParameters(
                userAccountTypePreviewProvider = UserType.GUEST,
                shouldShowRegisterUpsell = true,
                isMsl = false,
            ),
            MembershipUpsellGroupParameters(
                userAccountTypePreviewProvider = UserType.GUEST,
                shouldShowRegisterUpsell = false,
                isMsl = false,
            ),
            MembershipUpsellGroupParameters(
                userAccountTypePreviewProvider = UserType.REGISTERED_GUEST,
                shouldShowRegisterUpsell = true,
                isMsl = true,
            ),
            MembershipUpsellGroupParameters(
                userAccountTypePreviewProvider = UserType.MEMBER,
                shouldShowRegisterUpsell = false,
                isMsl = false,
            ),
        )
}
