/*
 * Reads the logged-in flag from app preferences under a fixed key; this object only reads the flag
 * and never writes it.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/** Whether a user is logged in on this device, as the sign-in and signup steps record it. */
object UserAccount {
    fun isLoggedIn(context: Context): Boolean = PreferenceUtils.getBooleanPref(context, "nf_user_status_loggedin")
}
