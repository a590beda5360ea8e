/*
 * Renders BottomSheetBoxContent as the footer with the enclosing BoxWithConstraints scope, exactly
 * as the body does.
 */
package app.selnerex

import androidx.compose.foundation.layout.BoxWithConstraintsScope as ContentScope
import androidx.compose.runtime.Composable
import bottomsheet.BottomSheetBoxContent

object SheetFooterContent {
    @Composable
    fun ContentScope.renderSheetFooter() {
        BottomSheetBoxContent(this)
    }
}
