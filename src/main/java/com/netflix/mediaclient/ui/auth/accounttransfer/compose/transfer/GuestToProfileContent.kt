/*
 * Builds the guest-to-profile transfer screen: a centered header and subheader above the transfer
 * section, inside a column that scrolls vertically. Which header and subheader appear depends on
 * whether the member profile already has progress. The data and handler pass unchanged to
 * TransferGuestToProfile, and only that call receives the handler.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.text.HawkinsText as Text
import com.netflix.hawkins.consumer.tokens.typography.DefaultTypography as BodyStyle
import com.netflix.hawkins.consumer.tokens.d.RegularHeading as HeadingStyle
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

@Composable
fun GuestToProfileContent(
  data: TransferInfoData,
  handler: UiEventHandler,
  modifier: Modifier = Modifier,
) {
  // Remembered across recompositions, so the scroll position is kept and the column can still
  // scroll when its content is taller than the screen.
  val scrollState = rememberScrollState()
  val headerText: String
  val subheaderText: String
  // When the flag is true the standard title and description are used, and when it is false the
  // "member new progress" variants are used.
  if (data.memberData.memberProfileHasProgress) {
    headerText = stringResource(R.string.guest_mode_transfer_title)
    subheaderText = stringResource(R.string.guest_mode_transfer_description)
  } else {
    headerText = stringResource(R.string.guest_mode_transfer_title_member_new_progress)
    subheaderText = stringResource(R.string.guest_mode_transfer_description_member_new_progress)
  }

  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopCenter,
  ) {
    // The column fills the Box, and Arrangement.Center centers the content vertically when it
    // fits. The horizontal padding is applied before verticalScroll, so it stays outside the
    // scrolling content.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(
          horizontal = 16.dp,
        )
        .align(Alignment.Center)
        .verticalScroll(scrollState),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // This 16 dp spacer and the one at the end keep the content off the top and bottom edges
      // when it is scrolled to either end.
      Spacer(modifier = Modifier.height(16.dp))
      // Header
      Text(
        text = headerText,
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 32.dp),
        style = HeadingStyle,
        textAlign = TextAlign.Center,
      )
      Spacer(modifier = Modifier.height(8.dp))
      // Subheader
      Text(
        text = subheaderText,
        modifier = Modifier
          .fillMaxWidth(),
        style = BodyStyle,
        textAlign = TextAlign.Center,
      )
      // The 24 dp vertical padding separates the transfer section from the subheader above and the
      // closing spacer below.
      TransferGuestToProfile(data = data, handler = handler, modifier = Modifier.padding(vertical = 24.dp))
      Spacer(modifier = Modifier.height(16.dp))
    }
  }
}
