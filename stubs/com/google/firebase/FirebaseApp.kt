/*
 * Stand-in for the Firebase client library (firebase-messaging is not served): the named app that
 * the push setup initializes and the components it hands out. Push messages reach the SDK's
 * messaging service as intents (see messaging/FirebaseMessagingService).
 */
package com.google.firebase

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.ConcurrentHashMap

class FirebaseApp private constructor(val name: String, val options: FirebaseOptions) {
    private val messaging by lazy { FirebaseMessaging(this) }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(component: Class<T>): T = when (component) {
        FirebaseMessaging::class.java -> messaging as T
        else -> throw IllegalArgumentException("No component $component")
    }

    companion object {
        private val apps = ConcurrentHashMap<String, FirebaseApp>()

        /** Throws IllegalStateException when an app of that name exists already. */
        @JvmStatic
        fun initializeApp(context: Context, options: FirebaseOptions, name: String): FirebaseApp {
            val app = FirebaseApp(name, options)
            check(apps.putIfAbsent(name, app) == null) { "FirebaseApp name $name already exists!" }
            return app
        }

        /** Throws IllegalStateException when no app of that name was initialized. */
        @JvmStatic
        fun getInstance(name: String): FirebaseApp =
            apps[name] ?: throw IllegalStateException("FirebaseApp with name $name doesn't exist.")
    }
}
