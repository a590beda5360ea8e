package ui.gamepage

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

// Effect block that asks for more games while the row still needs them.
internal fun loadMoreEffect(
    onLoadMore: () -> Unit,
    shouldLoad: State<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    val shouldLoadMore = shouldLoad.value
    if (shouldLoadMore) {
        // The flag is read once, when the effect starts. A later change restarts the effect and
        // reads it again.
        onLoadMore.invoke()
    }
}
