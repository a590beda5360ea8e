/*
 * Wraps the sheet footer renderer as a box-scoped composable lambda, built anew on each call.
 */
package app.selnerex

import androidx.compose.foundation.layout.BoxWithConstraintsScope as ContentScope
import androidx.compose.runtime.Composable

object SheetFooterComposables {
    fun sheetFooterContent(): @Composable ContentScope.() -> Unit = {
        with(SheetFooterContent) { renderSheetFooter() }
    }
}
