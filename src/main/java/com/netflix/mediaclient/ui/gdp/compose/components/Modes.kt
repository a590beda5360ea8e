/*
 * Shows one full-width line of text listing the given modes between two 8 dp spacers. The mode
 * names are joined with a localized separator and inserted into a localized template.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as TextColor
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography as TextToken
import com.netflix.mediaclient.ui.gdp.compose.components.textStyleOf
import com.netflix.mediaclient.util.format.MessageFormatter as StringFormatter
import com.netflix.nfgsdk.R

import androidx.compose.ui.res.stringResource

@Composable
fun Modes(modes: List<String>?, modifier: Modifier = Modifier) {
    // A null list emits nothing, not even the spacers. An empty list is not null, so it still
    // renders the template with an empty joined value.
    if (modes == null) return
    Spacer(modifier = Modifier.height(8.dp))
    Row(
        modifier =
        modifier.fillMaxWidth().padding(horizontal = 12.dp),
    ) {
        // For example, ["Solo", "Co-op"] is joined with the separator resource, giving "Solo,
        // Co-op" if the separator is ", ". The result is handed to the formatter under the key
        // "modes", and the formatted string is what gets shown.
        HawkinsText(
            text = StringFormatter.from(stringResource(R.string.modes))
                .put("modes", modes.joinToString(stringResource(R.string.gdp_multiple_values_separator)))
                .format(),
            style = textStyleOf(TextToken),
            modifier = Modifier.fillMaxWidth(),
            color = TextColor,
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
}
