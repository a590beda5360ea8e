/*
 * Provides a Content extension on e_2 that emits no UI.
 */
package app.selnerex

import androidx.compose.runtime.Composable
import b0.e_2

object EmptyComposable {
    @Composable
    fun e_2.Content() {}
}
