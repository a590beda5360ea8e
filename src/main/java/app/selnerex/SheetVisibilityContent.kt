/*
 * Renders the sheet actions overlay 10 dp below the top within an AnimatedVisibility block,
 * telling it whether the modal is visible.
 */
package app.selnerex

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SheetVisibilityContent(
    private val sheetState: PlayerSheetState?,
    private val visible: Boolean
) {
    @Composable
    fun AnimatedVisibilityScope.renderVisibleSheet() {
        // With no sheet state, nothing is drawn.
        sheetState?.let { sheetStateNotNull ->
            SheetActionsOverlay(
                sheetState = sheetStateNotNull,
                isModalVisible = visible,
                modifier = Modifier.padding(top = 10.dp)
            )
        }
    }
}
