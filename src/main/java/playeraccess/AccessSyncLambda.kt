/*
 * Serializes initPlatform calls by holding the service's own mutex throughout.
 */
package playeraccess

import kotlinx.coroutines.sync.withLock

internal suspend fun runAccessSync(serviceRef: AccessServiceImpl) {
    serviceRef.apply {
        mutex.withLock { initPlatform() }
    }
}
