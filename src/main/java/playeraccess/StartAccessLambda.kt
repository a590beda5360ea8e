/*
 * Runs requestPlayerAccess(true) in the context from f1_2.b(); accessService must be an
 * AccessServiceImpl.
 */
package playeraccess

import kotlinx.coroutines.withContext
import kotlinx.coroutines.f1_2

    internal suspend fun NetflixUiLauncher.startAccess() {
        val service = accessService as AccessServiceImpl
        withContext(f1_2.b()) {
            service.requestPlayerAccess(true)
        }
    }
