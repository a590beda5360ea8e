/*
 * Feeds each Appearance entry, in declaration order, to a Compose preview so it renders once per
 * appearance.
 */
package com.netflix.mediaclient.ui.compose.contrib.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.netflix.hawkins.consumer.tokens.Appearance

internal class AppearancePreviewParameterProvider : PreviewParameterProvider<Appearance> {
    override val values: Sequence<Appearance> = Appearance.entries.asSequence()
}
