/*
 * Runs a suspending block on the main dispatcher and suspends the caller until the block returns.
 */
package alrenex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncRunner {
    suspend fun run(block: suspend () -> Unit) {
        withContext(Dispatchers.Main){
            block()
        }
    }
}
