/*
 * Each status change, even a null one, launches a foreground-access lambda on the IO dispatcher in
 * the service's scope; the change itself is never read.
 */
package playeraccess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import status.ServiceStatusListener
import status.StatusChange

class StatusListener(private val service: AccessServiceImpl): ServiceStatusListener() {
    override fun onStatusChanged(change: StatusChange?) {
        service.launch(Dispatchers.IO) {
            ForegroundAccessLambda(service).invoke()
        }
    }
}
