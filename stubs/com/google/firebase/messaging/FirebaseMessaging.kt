/*
 * Stand-in for the Firebase client library: the registration token of this app install. There is
 * no push server to register with; the token is made once per app and identifies this install.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging internal constructor(private val app: FirebaseApp) {
    private val token: String by lazy { "${app.options.gcmSenderId}:${UUID.randomUUID()}" }

    fun getToken(): Task<String> = Tasks.forResult(token)
}
