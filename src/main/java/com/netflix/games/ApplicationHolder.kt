/*
 * Holds the process-wide Application, set by init or initialize from a Context's
 * applicationContext. application, getContext and getAppContext all return it and throw if read
 * before it is set, so check isInitialized first.
 */
package com.netflix.games

import android.app.Application
import android.content.Context

internal object ApplicationHolder {
    private lateinit var app: Application

    val application: Application get() = app

    @JvmStatic
    fun isInitialized(): Boolean = ::app.isInitialized

    @JvmStatic
    fun getContext(): Context = app

    @JvmStatic
    fun getAppContext(): Context = app

    @JvmStatic
    fun init(context: Context) = initialize(context)

    @JvmStatic
    fun initialize(context: Context) {
        app = context.applicationContext as Application
    }
}
