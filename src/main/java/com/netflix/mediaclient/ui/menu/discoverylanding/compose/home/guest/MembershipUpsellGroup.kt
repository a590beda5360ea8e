/*
 * Chooses which membership upsell to show from the account type and the isMsl flag, then lays it
 * out in a vertically scrollable, horizontally centered column. For guest accounts with
 * shouldShowRegisterUpsell set, a register block is added below the upsell after a weighted
 * spacer; otherwise only the upsell sits between the 16.dp top and bottom gaps. Both children
 * receive the same event handler, so all of their taps reach one place.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withTag as withTestTag
const val TEST_TAG_UPSELL = "test_tag_upsell"

@Composable
fun MembershipUpsellGroup(
    eventHandler: DiscoveryMenuFragmentEventHandler,
    shouldShowRegisterUpsell: Boolean,
    isMsl: Boolean,
    userAccountType: UserType?,
    modifier: Modifier = Modifier,
) {
    // The branches are checked in order, so guest status wins over isMsl: a guest with isMsl true
    // still gets GUEST_TO_SIGN_IN, and only non-guests reach the isMsl check.
    val upsellType =
        when {
            UserType.isGuest(userAccountType) ->
                MembershipUpsellType.GUEST_TO_SIGN_IN
            isMsl ->
                MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_UP
            else ->
                MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_IN
        }
    Column(
        modifier =
            modifier
                .verticalScroll(rememberScrollState())
                .withTestTag(TEST_TAG_UPSELL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // widthIn comes before fillMaxWidth, so the upsell fills the available width up to 500.dp,
        // and on wider screens the column's centered alignment keeps it in the middle.
        MembershipUpsell(
            type = upsellType,
            handler = eventHandler,
            modifier =
                Modifier
                    .widthIn(max = 500.dp)
                    .fillMaxWidth(),
        )

        // extra space to ensure the MembershipRegisterUpsell is placed at the bottom side
        if (UserType.isGuest(userAccountType) && shouldShowRegisterUpsell) {
            Spacer(modifier = Modifier.weight(1f, true))

            Spacer(modifier = Modifier.height(16.dp))

            MembershipRegisterUpsell(
                eventHandler = eventHandler,
                modifier =
                    Modifier
                        .widthIn(max = 500.dp)
                        .fillMaxWidth(),
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}
