/*
 * Provides an empty composable slot that renders nothing inside a constrained box.
 */
package app.selnerex

import androidx.compose.foundation.layout.BoxWithConstraintsScope as ContentScope
import androidx.compose.runtime.Composable

object PlaceholderContent {
    @Composable
    fun ContentScope.renderPlaceholder() {
        // Intentionally renders nothing
    }
}
