/*
 * Clears keyboard focus whenever the user taps within a pointer input area, wherever the tap
 * lands.
 */
package app.selnerex

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class SocialPlayerEventCollector(
    private val focusManager: FocusManager
) {
    /**
     * Suspends while taps are detected, until the pointer input scope is cancelled.
     */
    suspend fun collect(scope: PointerInputScope) {
        scope.detectTapGestures(
            onTap = { offset -> onTap(offset) }
        )
    }
    
    private fun onTap(offset: Offset) {
        focusManager.clearFocus()
    }
}
