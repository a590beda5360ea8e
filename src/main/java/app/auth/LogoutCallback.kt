/*
 * Defines the callback that receives a logout outcome: an optional server message and a Status.
 */
package app.auth

import com.netflix.mediaclient.android.app.Status

interface LogoutCallback {
    fun onLogoutRequestDone(message: String?, res: Status)
}
