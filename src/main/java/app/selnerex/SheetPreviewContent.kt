/*
 * Shows SocialPlayerSheetPreview inside a box scope, without using the scope's constraints.
 */
package app.selnerex

import androidx.compose.foundation.layout.BoxWithConstraintsScope as ContentScope
import androidx.compose.runtime.Composable

object SheetPreviewContent {
    @Composable
    fun ContentScope.renderSheetPreview() {
        SocialPlayerSheetPreview()
    }
}
