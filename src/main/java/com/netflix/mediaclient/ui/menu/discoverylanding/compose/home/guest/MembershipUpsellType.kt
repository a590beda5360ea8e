/*
 * Names the three upsell variants, each mapped to its own text and click event.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

enum class MembershipUpsellType {
    GUEST_TO_SIGN_IN,
    REGISTERED_GUEST_TO_SIGN_IN,
    REGISTERED_GUEST_TO_SIGN_UP
}
