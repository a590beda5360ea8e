/*
 * Renders BottomSheetBoxContent as the sheet body, passing it the enclosing BoxWithConstraints
 * scope.
 */
package app.selnerex

import androidx.compose.foundation.layout.BoxWithConstraintsScope as ContentScope
import androidx.compose.runtime.Composable
import bottomsheet.BottomSheetBoxContent

object SheetBodyContent {
    @Composable
    fun ContentScope.renderSheetBody() {
        BottomSheetBoxContent(this)
    }
}
