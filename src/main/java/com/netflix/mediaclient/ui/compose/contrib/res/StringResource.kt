package com.netflix.mediaclient.ui.compose.contrib.res

import android.icu.text.MessageFormat
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource

/**
 * Variant of [stringResource] that formats the string template with the named [args] when any are given.
 * Format is expected to be ICU.
 */
@Composable
@ReadOnlyComposable
internal fun icuStringResource(
    @StringRes string: Int,
    vararg args: Pair<String, Any>,
): String {
    var template = stringResource(id = string)
    // Without args the template is returned unformatted, so ICU escapes such as doubled
    // apostrophes remain as written.
    if (args.isNotEmpty()) {
        // Placeholders are named: {count} takes the value paired with "count". If a name repeats,
        // the last pair wins.
        template = MessageFormat(template).format(mapOf(*args))
    }
    return template
}
