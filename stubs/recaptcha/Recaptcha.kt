/*
 * Stand-in for the device's reCAPTCHA service (a sign-in check run by the phone's services, which
 * this machine does not have): every request fails as the service being unavailable, which the
 * login screen handles like a device without it.
 */
package recaptcha

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object RecaptchaClientProvider {
    fun getClient(activity: Activity): RecaptchaClient = RecaptchaClient
}

object RecaptchaClient {
    /**
     * init and execute always fail here; with the service present they give a registration and a
     * token.
     */
    fun init(siteKey: String): Task<RecaptchaRegistration> = unavailable()

    fun execute(registration: RecaptchaRegistration, request: RecaptchaActionRequest): Task<RecaptchaTokenResult> =
        unavailable()

    fun close(registration: RecaptchaRegistration): Task<Boolean> = Tasks.forResult(true)

    private fun <T> unavailable(): Task<T> =
        Tasks.forException(IllegalStateException("reCAPTCHA service not available"))
}

class RecaptchaRegistration

class RecaptchaActionRequest(val action: String)

class RecaptchaTokenResult(private val token: String) {
    fun getToken(): String = token
}
