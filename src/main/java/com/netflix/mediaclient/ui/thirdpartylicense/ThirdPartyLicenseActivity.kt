/*
 * Shows a screen listing open-source licenses, opened through the companion's startActivity.
 * onCreate sets Compose content wrapped in ProvideSdkComponent and NetflixAppTheme, with a top bar
 * whose back arrow finishes the activity. A LazyColumn renders each entry of allLicenses through
 * LicenseItem. LicenseItem shows the entry's name and two LicenseLink rows, one pairing the
 * artifact id with the source URL and one pairing the license name with the license URL. Tapping a
 * LicenseLink row hands its URL to the composition's LocalUriHandler.
 */
package com.netflix.mediaclient.ui.thirdpartylicense

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as TokenIcon
import com.netflix.hawkins.consumer.component.text.HawkinsText as TokenText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.thirdpartylicense.externalPlayer
import com.netflix.mediaclient.ui.thirdpartylicense.LicenseTokens as ColorTokens
import com.netflix.mediaclient.ui.thirdpartylicense.LicenseTokens as Token
import com.netflix.mediaclient.ui.thirdpartylicense.LicenseTokens.Typography.caption
import com.netflix.mediaclient.ui.thirdpartylicense.LicenseTokens.Palette.backgroundColor
import com.netflix.hawkins.consumer.tokens.compose.toColor
import com.netflix.mediaclient.ui.thirdpartylicense.LicenseTokens.Typography.heading
import com.netflix.mediaclient.ui.thirdpartylicense.LicenseTokens.Typography.label
import com.netflix.mediaclient.ui.thirdpartylicense.LicenseTokens.Color.surface
import com.netflix.mediaclient.ui.thirdpartylicense.LicenseTokens.Color.textPrimary
import com.netflix.mediaclient.ui.thirdpartylicense.LicenseTokens.Color.textSecondary
import com.netflix.hawkins.consumer.tokens.compose.toColor as themeToColor
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.compose.contrib.component.HawkinsScaffold
import com.netflix.nfgsdk.R
import com.netflix.sdk.ProvideSdkComponent
import com.netflix.sdk.SdkComponent
import com.netflix.ui.theme.NetflixAppTheme

class ThirdPartyLicenseActivity : SdkBaseActivity() {
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.SignUpInfoActivity
    /**
     * Written with get(), so EndUiFlow is returned on every read and no backing field is stored.
     */
    override val netflixActivityResult: NetflixActivityResult get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.signupPrompt

    /**
     * The lazy delegate runs SdkComponent.create(this) on first access, which happens inside
     * setContent after super.onCreate. Later recompositions reuse that instance, and each new
     * activity instance creates its own.
     */
    private val sdkComponent by lazy { SdkComponent.create(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ProvideSdkComponent(
                sdkComponent = sdkComponent,
            ) {
                NetflixAppTheme {
                    // The navigation icon's click calls finish(), which closes only this activity.
                    HawkinsScaffold(
                        topBar = {
                            TopAppBar(
                                title = { Text(text = stringResource(R.string.open_source_licenses_title)) },
                                navigationIcon = {
                                    IconButton(
                                        onClick = { finish() },
                                    ) {
                                        Icon(
                                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                            contentDescription = stringResource(R.string.back_arrow_content_description)
                                        )
                                    }
                                },
                            )
                        }
                    ) { paddingValues ->
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(ColorTokens.Palette.backgroundColor.toColor()),
                            contentPadding = paddingValues,
                            verticalArrangement = Arrangement.spacedBy(24.dp)
                        ) {
                            // The Scaffold's paddingValues are passed as contentPadding so the
                            // first license is not drawn under the top bar. Licenses are spaced
                            // 24dp apart, and with no key given each item is identified by its
                            // position in allLicenses.
                            items(
                                items = allLicenses,
                            ) { licence ->
                                LicenseItem(license = licence)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * newTask defaults to false. Passing true adds FLAG_ACTIVITY_NEW_TASK, which Android
         * requires when context is not an Activity, for example an application context.
         */
        fun startActivity(
            context: Context,
            newTask: Boolean = false,
            netflixActivitySessionKey: String,
        ) {
            val intent = Intent(context, ThirdPartyLicenseActivity::class.java)
            if (newTask) {
                // setFlags replaces the intent's flags rather than adding to them. Here the new
                // task flag is the only flag set, so nothing is lost.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The intent carries whatever NetflixActivitySessionKeyGenerator.generate returns for
            // the caller's key, not the raw argument.
            NetflixActivity.addNetflixActivitySessionKey(
                intent = intent,
                netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(
                    netflixActivitySessionKey
                )
            )
            context.startActivity(intent)
        }
    }
}

/**
 * The preview renders only the first license on the page background. allLicenses.first() throws if
 * the list is empty, which would break the preview.
 */
@Preview
@Composable
private fun LicenseItemPreview() {
    NetflixAppTheme {
        Box(
            modifier = Modifier.background(ColorTokens.Palette.backgroundColor.toColor())
        ) {
            LicenseItem(license = allLicenses.first())
        }
    }
}

/** A clickable row showing a title and its URL; tapping it opens the URL. */
@Composable
private fun LicenseLink(
    title: String,
    url: String
) {
    // The handler is read from the composition, so it belongs to whatever host composes this row.
    // It is captured for the click lambda.
    val uriHandler = LocalUriHandler.current

    // Modifier order sets the layout. The first 12dp horizontal padding sits outside clickable and
    // background, so that margin neither reacts to taps nor shows the surface colour. The inner
    // 12dp/8dp padding sits inside the coloured, clickable area. As a result the text starts 24dp
    // from the row's outer edge.
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .clickable { uriHandler.openUri(url) }
            .background(Token.Color.surface.toColor())
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // weight(1f) gives the text column all the width the icon does not take, so the icon stays
        // at the end and a long URL wraps instead of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            TokenText(text = title, style = Token.Typography.label, color = Token.Color.textPrimary)
            TokenText(text = url, style = Token.Typography.caption, color = Token.Color.textSecondary)
        }

        // contentDescription is null because the title and URL text beside it already describe the
        // row.
        TokenIcon(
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
        // The heading's 12dp start padding lines it up with the start of each link row's surface
        // background, which also sits 12dp in.
        TokenText(
            text = license.name,
            modifier = Modifier.padding(horizontal = 12.dp),
            style = Token.Typography.heading
        )
        // Links appear in a fixed order: the artifact id with the source URL first, then the
        // license name with the license URL. They are spaced 8dp apart by the column.
        LicenseLink(license.artifactId, license.sourceUrl)
        LicenseLink(license.licenseName, license.licenseUrl)
    }
}
