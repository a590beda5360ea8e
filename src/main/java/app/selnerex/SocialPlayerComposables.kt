/*
 * Factories returning box-scoped composable lambdas that delegate to renderer objects, usable as
 * slots such as LoadingResultAnimatedContent's. Only headerContent takes a SocialPlayer; the
 * header, placeholder and spacer renderers draw nothing.
 */
package app.selnerex

import androidx.compose.foundation.layout.BoxWithConstraintsScope as ContentScope
import androidx.compose.runtime.Composable
import socialplayers.SocialPlayer

object SocialPlayerComposables {
    fun headerContent(): @Composable ContentScope.(SocialPlayer) -> Unit = { socialPlayer ->
        with(SocialPlayerSheetContent) { renderSocialPlayer(socialPlayer) }
    }
    
    fun placeholderContent(): @Composable ContentScope.() -> Unit = {
        with(PlaceholderContent) { renderPlaceholder() }
    }
    
    fun spacerContent(): @Composable ContentScope.() -> Unit = {
        with(SpacerContent) { renderSpacer() }
    }
    
    fun sheetContent(): @Composable ContentScope.() -> Unit = {
        with(SheetMainContent) { renderSheetMain() }
    }
}
