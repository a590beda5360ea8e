/*
 * Chooses which of four caller-supplied composable slots to show for a SocialPlayerLoadingResult:
 * loading, empty, loaded or error. The outer class holds the slots and, inside a full-width
 * BoxWithConstraints, builds a LoadingResultBoxContent carrying them with the current result. It
 * then calls that holder's renderStateContent in the box's scope, so each slot runs with the box
 * as receiver. Only the loaded slot gets data, the SocialPlayer taken from the result.
 */
package app.selnerex

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope as ContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import playerloading.EmptyState
import playerloading.ErrorState
import playerloading.LoadedState
import playerloading.LoadingState
import playerloading.SocialPlayerLoadingResult
import socialplayers.SocialPlayer

class LoadingResultAnimatedContent(
    private val loadingStateContent: @Composable ContentScope.() -> Unit,
    private val emptyStateContent: @Composable ContentScope.() -> Unit,
    private val loadedStateContent: @Composable ContentScope.(SocialPlayer) -> Unit,
    private val errorStateContent: @Composable ContentScope.() -> Unit
) {
    /**
     * The AnimatedContentScope receiver means this can only be called inside an AnimatedContent
     * content lambda; the body reads nothing from it.
     */
    @Composable
    fun AnimatedContentScope.renderLoadingResult(
        socialPlayerLoadingResult: SocialPlayerLoadingResult
    ) {
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // A new holder is built on every recomposition of the box content, so it always
            // carries the latest result.
            val boxContent = LoadingResultBoxContent(
                loadingResult = socialPlayerLoadingResult,
                loadingStateContent = loadingStateContent,
                emptyStateContent = emptyStateContent,
                loadedStateContent = loadedStateContent,
                errorStateContent = errorStateContent
            )
            with(boxContent) { renderStateContent() }
        }
    }
    
    class LoadingResultBoxContent(
        private val loadingResult: SocialPlayerLoadingResult,
        private val loadingStateContent: @Composable ContentScope.() -> Unit,
        private val emptyStateContent: @Composable ContentScope.() -> Unit,
        private val loadedStateContent: @Composable ContentScope.(SocialPlayer) -> Unit,
        private val errorStateContent: @Composable ContentScope.() -> Unit
    ) {
        @Composable
        fun ContentScope.renderStateContent() {
            when (val result = loadingResult) {
                is LoadingState -> loadingStateContent()
                EmptyState -> emptyStateContent()
                is LoadedState -> loadedStateContent(result.socialPlayer)
                ErrorState -> errorStateContent()
            }
        }
    }
}
