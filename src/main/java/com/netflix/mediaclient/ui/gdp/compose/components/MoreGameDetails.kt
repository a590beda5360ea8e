/*
 * Builds a game's extra-details section from a MoreGameDetailsData, with one row for each field
 * that holds usable data; fields that are missing are skipped. MoreGameDetails decides whether
 * each field appears and turns it into a title, a subtitle and sometimes a list of items. It hands
 * these to DetailItem, which sends list-bearing rows to ExpandableDetailItem and all others to
 * DetailItemValue. Expandable rows keep their own open or closed state and reveal DetailItemList
 * with a short animation. Each row draws a divider below itself unless it is marked expanded,
 * which only the release year row does.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.divider.HawkinsDivider
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.mediaclient.ui.gdp.compose.components.ChevronDown
import com.netflix.mediaclient.ui.gdp.compose.components.ChevronUp
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.gdp.compose.components.GdpColors.ForegroundPrimary
import com.netflix.mediaclient.ui.gdp.compose.components.GdpColors.ForegroundSecondary
import com.netflix.hawkins.consumer.tokens.compose.toColor
import com.netflix.mediaclient.ui.gdp.compose.components.GdpColors as HawkinsColor
import com.netflix.mediaclient.ui.gdp.compose.components.GdpTypographies as HawkinsTypography
import com.netflix.mediaclient.ui.gdp.compose.components.GdpTypographies.BodySmall
import com.netflix.mediaclient.ui.gdp.compose.components.GdpTypographies.HeadingSmall
import com.netflix.mediaclient.ui.gdp.viewmodel.MoreGameDetailsData
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import com.netflix.mediaclient.util.format.MessageFormatter
import com.netflix.nfgsdk.R
import kotlin.collections.listOf
import java.util.Locale

/**
 * Rows are emitted in a fixed order: genre, age rating, modes, players, connectivity,
 * compatibility, languages, controller support, developer, version and release year.
 */
@Composable
fun MoreGameDetails(
    data: MoreGameDetailsData,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        HawkinsText(
            text = stringResource(R.string.extra_details_header),
            modifier = Modifier.padding(bottom = 8.dp),
            typography = HawkinsTypography.HeadingSmall,
        )

        // Genre is shown as a plain row only when it is neither null nor empty.
        val genres = data.genre
        if (!genres.isNullOrEmpty()) {
            DetailItem(
                title = stringResource(R.string.gdp_more_data_genre),
                subtitle = genres,
            )
        }

        val certification = data.certification
        if (!certification.isNullOrEmpty()) {
            val context = LocalContext.current
            // The rating icon is looked up once and cached with remember, keyed on data.advisory,
            // so it is recomputed only when the advisory changes. The context is read outside the
            // remember block because LocalContext.current can only be read in composition.
            val iconResId = remember(data.advisory) {
                ContentAdvisoryProvider.getProvider(data.advisory.advisoryBoard)
                    .getRatingIconResource(context, data.advisory, true)
            }
            // Because an iconRes is passed, the row header shows the icon and
            // certificationDescription instead of the certification text; that text then only
            // decides whether the row appears at all. A non-null certificationDescriptions makes
            // the row expandable.
            DetailItem(
                title = stringResource(R.string.gdp_more_data_age_rating),
                subtitle = certification,
                items = data.certificationDescriptions,
                value = data.certificationContentDescription,
                iconRes = iconResId,
                iconDescription = data.certificationDescription,
            )
        }

        val modes = data.modes
        if (modes != null) {
            // Empty modes give a null subtitle and no row, and a single mode is shown as is. For
            // example, ["Solo", "Co-op", "Versus"] passes first_item "Solo" and a count of 2 to
            // the formatter.
            val modesSubTitle = when {
                modes.isEmpty() -> null
                modes.size == 1 -> modes[0]
                else -> MessageFormatter.from(stringResource(R.string.gdp_modes_tile))
                    .arg("first_item", modes[0])
                    .count(modes.size - 1).format()
            }

            // Only rows with more than one mode get an item list, so a single-mode row stays plain
            // and cannot be expanded.
            val params = if (modes.size > 1) modes else null

            if (modesSubTitle != null) {
                DetailItem(
                    title = stringResource(R.string.gdp_more_data_modes),
                    subtitle = modesSubTitle,
                    items = params,
                )
            }
        }

        val maxNumberOfPlayers = data.maxNumberOfPlayers
        // The row appears only when the maximum is above 1. For example, max 1 hides the row,
        // while min 1 and max 4 pass min and a max of 4 to the formatter; the minimum is passed
        // unconverted.
        if (maxNumberOfPlayers != null && maxNumberOfPlayers.toInt() > 1) {
            DetailItem(
                title = stringResource(R.string.gdp_more_data_number_of_players),
                subtitle = MessageFormatter.from(stringResource(R.string.gdp_number_of_players))
                    .arg("min", data.minNumberOfPlayers)
                    .arg("max", maxNumberOfPlayers.toInt()).format(),
            )
        }

        val connectivityRequirements = data.connectivityRequirements
        if (!connectivityRequirements.isNullOrEmpty()) {
            // Text longer than 15 characters goes behind a generic details label as a single
            // expandable item. For example, a 20-character requirement is collapsed, while a
            // 10-character one is shown inline.
            if (connectivityRequirements.length > 15) {
                DetailItem(
                    title = stringResource(R.string.gdp_more_data_connectivity),
                    subtitle = stringResource(R.string.label_details),
                    items = listOf(connectivityRequirements),
                )
            } else {
                DetailItem(
                    title = stringResource(R.string.gdp_more_data_connectivity),
                    subtitle = connectivityRequirements,
                )
            }
        }

        val compatibilityRequirements = data.compatibilityRequirements
        if (!compatibilityRequirements.isNullOrEmpty()) {
            // Compatibility text is always shown behind the details label as one expandable item,
            // whatever its length.
            DetailItem(
                title = stringResource(R.string.gdp_more_data_compatibility),
                subtitle = stringResource(R.string.label_details),
                items = listOf(compatibilityRequirements),
            )
        }

        val languages = data.allLanguages
        if (!languages.isNullOrEmpty()) {
            // The summary follows the same pattern as modes. One language is shown directly, and
            // with three languages the formatter gets the first one and a count of 2.
            val allLanguagesString =
                if (languages.size == 1) {
                    languages[0]
                } else {
                    MessageFormatter.from(stringResource(R.string.values_list_summary))
                        .arg("first_item", languages[0])
                        .count(languages.size - 1).format()
                }

            // An empty first entry in a one-language list arrives here as an empty string, and the
            // row is skipped. Otherwise the full language list is passed as items, so even a
            // single-language row is expandable.
            if (!allLanguagesString.isNullOrEmpty()) {
                DetailItem(
                    title = stringResource(R.string.gdp_more_data_languages),
                    subtitle = allLanguagesString,
                    items = data.allLanguages,
                )
            }
        }

        val controllerSupport = data.controllerSupport
        // A null flag hides the row, and true or false maps to the yes or no label.
        if (controllerSupport != null) {
            DetailItem(
                title = stringResource(R.string.gdp_more_data_controller_support),
                subtitle = if (controllerSupport) {
                    stringResource(R.string.label_yes)
                } else {
                    stringResource(R.string.label_no)
                },
            )
        }

        val developer = data.developer
        if (!developer.isNullOrEmpty()) {
            DetailItem(
                title = stringResource(R.string.gdp_more_data_developer),
                subtitle = developer,
            )
        }

        val version = data.version
        if (!version.isNullOrEmpty()) {
            DetailItem(
                title = stringResource(R.string.gdp_more_data_version),
                subtitle = version,
            )
        }

        // The year is formatted with %d in the default locale, so its digits follow that locale.
        // Passing expanded = true only suppresses the divider, because this is the final row.
        data.releaseYear?.let {
            DetailItem(
                title = stringResource(R.string.gdp_more_data_release_year),
                subtitle = String.format(Locale.getDefault(), "%d", it.toInt()),
                expanded = true,
            )
        }
        // Adds trailing space below the last row.
        Spacer(modifier = Modifier.size(8.dp))
    }
}

// Rows with a list of items can be expanded to show them; all others are plain rows.
@Composable
private fun DetailItem(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    items: List<String>? = null,
    expanded: Boolean = false,
    value: String? = null,
    iconRes: Int? = null,
    iconDescription: String? = null,
) {
    // Any non-null list, even an empty one, selects the expandable form.
    if (items != null) {
        ExpandableDetailItem(title, subtitle, modifier, items, expanded, value, iconRes, iconDescription)
    } else {
        DetailItemValue(title, subtitle, modifier, expanded, value, iconRes, iconDescription)
    }
}

@Composable
private fun ExpandableDetailItem(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    items: List<String>? = null,
    expanded: Boolean = false,
    value: String? = null,
    iconRes: Int? = null,
    iconDescription: String? = null,
) {
    // Each expandable row starts collapsed and keeps its own open flag. rememberSaveable lets the
    // flag survive recreation, such as a configuration change.
    var showItems by rememberSaveable { mutableStateOf(false) }
    val icon = if (showItems) HawkinsIcon.ChevronUp else HawkinsIcon.ChevronDown

    // The click handler covers the whole column, including the revealed list, so tapping the list
    // also collapses it.
    Column(
        modifier = modifier.clickable { showItems = !showItems }.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HawkinsText(
                text = title,
                color = HawkinsColor.ForegroundPrimary,
                typography = HawkinsTypography.BodySmall,
                maxLines = 1,
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // As in DetailItemValue, a given iconRes replaces the subtitle with the icon and
                // optional iconDescription. The value string serves as content description for
                // both the image and the chevron.
                if (iconRes != null) {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = value,
                        modifier = Modifier.padding(end = 4.dp),
                    )
                    if (iconDescription != null) {
                        HawkinsText(
                            text = iconDescription,
                            color = HawkinsColor.ForegroundSecondary,
                            typography = HawkinsTypography.BodySmall,
                        )
                    }
                } else {
                    HawkinsText(
                        text = subtitle,
                        color = HawkinsColor.ForegroundSecondary,
                        typography = HawkinsTypography.BodySmall,
                    )
                }

                Spacer(modifier = Modifier.size(4.dp))
                Icon(
                    painter = painterResource(id = icon.drawableRes()),
                    contentDescription = value,
                    tint = HawkinsColor.ForegroundPrimary.toColor(),
                )
            }
        }

        // Opening and closing both fade and resize vertically over 75 ms each. The bottom padding
        // belongs to the animated container, so it appears and disappears with the list.
        AnimatedVisibility(
            visible = showItems,
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            enter = fadeIn(keyframes { durationMillis = 75 }) +
                expandVertically(keyframes { durationMillis = 75 }),
            exit = fadeOut(keyframes { durationMillis = 75 }) +
                shrinkVertically(keyframes { durationMillis = 75 }),
        ) {
            DetailItemList(items)
        }

        // The last row has no divider below it.
        if (!expanded) {
            HawkinsDivider()
        }
    }
}

@Composable
private fun DetailItemValue(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    value: String? = null,
    iconRes: Int? = null,
    iconDescription: String? = null,
) {
    // The Row and the optional divider are emitted straight into the caller's Column rather than
    // wrapped, so the divider sits as a sibling below the row. This row is not interactive.
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HawkinsText(
            text = title,
            color = HawkinsColor.ForegroundPrimary,
            typography = HawkinsTypography.BodySmall,
            maxLines = 1,
        )
        // The inner Row uses the default top alignment, unlike the expandable header, which
        // centres its contents vertically.
        Row {
            if (iconRes != null) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = value,
                    modifier = Modifier.padding(end = 4.dp),
                )
                if (iconDescription != null) {
                    HawkinsText(
                        text = iconDescription,
                        color = HawkinsColor.ForegroundSecondary,
                        typography = HawkinsTypography.BodySmall,
                    )
                }
            } else {
                HawkinsText(
                    text = subtitle,
                    color = HawkinsColor.ForegroundSecondary,
                    typography = HawkinsTypography.BodySmall,
                )
            }
        }
    }

    // The last row has no divider below it.
    if (!expanded) {
        HawkinsDivider()
    }
}

@Composable
private fun DetailItemList(items: List<String>?) {
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        // A null list renders an empty column. Through DetailItem the list always arrives
        // non-null, since only non-null item lists reach ExpandableDetailItem.
        if (items != null) {
            items.forEach { value ->
                HawkinsText(
                    text = value,
                    color = HawkinsColor.ForegroundSecondary,
                    typography = HawkinsTypography.BodySmall,
                )
            }
        }
    }
}
