/*
 * A suspending lambda that, when run, sends the OpenContinueToPlayImpression event to the given
 * handler; the coroutine scope it receives goes unused.
 */
package unnamed

import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler

import kotlinx.coroutines.CoroutineScope

class ContinueToPlayImpressionLambda(
    val handler: DiscoveryMenuFragmentEventHandler
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.handleEvent(
            DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression
        )
    }
}
