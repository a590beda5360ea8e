/*
 * Resetting a session asks the owner's event manager to refresh it.
 */
package playeraccess

internal class ResetSessionLambda(private val owner: AccessServiceImpl) {
    suspend operator fun invoke() {
        owner.eventManager.refreshSession()
    }
}
