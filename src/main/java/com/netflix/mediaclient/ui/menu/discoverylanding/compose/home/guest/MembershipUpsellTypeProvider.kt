/*
 * Gives Compose previews all three MembershipUpsellType values, in declaration order, so each
 * upsell variant can be rendered side by side.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class MembershipUpsellTypeProvider: PreviewParameterProvider<MembershipUpsellType> {
    override val values: Sequence<MembershipUpsellType> =
        sequenceOf(
            MembershipUpsellType.GUEST_TO_SIGN_IN,
            MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_IN,
            MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_UP,
        )
}
