/*
 * shouldFailRegistrationSubmit always returns false, whatever context it is passed.
 */
package com.netflix.mediaclient.service.user.overrides

import android.content.Context

/**
 * Test switches of the user agent's requests. No build of this SDK sets one, so each step runs as
 * the server answers it.
 */
object UserOverrides {
    fun shouldFailRegistrationSubmit(context: Context): Boolean = false
}
