package com.netflix.depp.impl.pinot

import androidx.compose.runtime.Composable
import com.apollographql.apollo.api.G_2
import com.netflix.depp.api.UiEventHost
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.mediaclient.util.DebugUtils as DebugFlags
// Shows the fragment's class name and the optional detail, one per line, only when the flag is on.
@Composable
internal fun DebugLabel(host: UiEventHost, fragment: G_2, detail: String? = null) {
    // Only the class's simple name is shown, not its package. A null detail is dropped, leaving
    // just that name.
    if (DebugFlags.isEnabled()) {
        // The separator puts ">" in front of the detail line, so "Foo" with detail "bar" shows
        // "Foo" and then ">bar".
        HawkinsText(
            listOfNotNull(fragment.javaClass.simpleName, detail).joinToString("\n>"),
        )
    }
}
