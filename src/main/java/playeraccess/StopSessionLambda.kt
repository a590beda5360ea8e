/*
 * Stopping a session asks the owner's event manager to refresh it.
 */
package playeraccess

internal class StopSessionLambda(private val owner: AccessServiceImpl) {
    suspend operator fun invoke() {
        owner.eventManager.refreshSession()
    }
}
