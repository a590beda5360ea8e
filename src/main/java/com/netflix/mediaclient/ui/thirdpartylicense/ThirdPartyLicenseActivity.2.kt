package com.netflix.mediaclient.ui.thirdpartylicense

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.externalPlayer
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.caption
import com.netflix.hawkins.consumer.tokens.heading
import com.netflix.hawkins.consumer.tokens.label
import com.netflix.hawkins.consumer.tokens.surface
import com.netflix.hawkins.consumer.tokens.textPrimary
import com.netflix.hawkins.consumer.tokens.textSecondary
import com.netflix.hawkins.consumer.tokens.theme.toColor

/** A clickable row showing a title and its URL; tapping it opens the URL. */
@Composable
private fun LicenseLink(
    title: String,
    url: String
) {
    // Taken from the composition so a tap opens the URL through the platform's URI handler.
    val uriHandler = LocalUriHandler.current

    // Modifier order matters: the first padding stays outside the click target and background, and
    // the second padding is inside both. So the 12dp side margin is not tappable and not filled.
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .clickable { uriHandler.openUri(url) }
            .background(Token.Color.surface.toColor())
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // Weight 1f makes the text column take the spare width, which pushes the icon to the row's
        // end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = title, style = Token.Typography.label, color = Token.Color.textPrimary)
            Text(text = url, style = Token.Typography.caption, color = Token.Color.textSecondary)
        }

        // Decorative: the title and URL text next to it already say where the row leads.
        Icon(
            icon = HawkinsIcon.externalPlayer,
            contentDescription = null,
            tint = Token.Color.textPrimary.toColor()
        )
    }
}

@Composable
internal fun LicenseItem(license: License) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = license.name,
            modifier = Modifier.padding(horizontal = 12.dp),
            style = Token.Typography.heading
        )
        // The artifact id links to the source, and the license name links to the license text.
        LicenseLink(license.artifactId, license.sourceUrl)
        LicenseLink(license.licenseName, license.licenseUrl)
    }
}
