/*
 * Wraps the sheet body renderer as a box-scoped composable lambda for slot parameters.
 */
package app.selnerex

import androidx.compose.foundation.layout.BoxWithConstraintsScope as ContentScope
import androidx.compose.runtime.Composable

object SheetBodyComposables {
    fun sheetBodyContent(): @Composable ContentScope.() -> Unit = {
        with(SheetBodyContent) { renderSheetBody() }
    }
}
