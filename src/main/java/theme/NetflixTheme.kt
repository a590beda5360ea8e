/*
 * Reads the current Material colour scheme from the composition.
 */
package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The colours of the theme that a screen is drawn in (the Material scheme that DesignTheme sets). */
object NetflixTheme {
    /**
     * Resolved on every read from the nearest MaterialTheme, so it matches the scheme that the
     * enclosing theme set.
     */
    val colors: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colorScheme
}
