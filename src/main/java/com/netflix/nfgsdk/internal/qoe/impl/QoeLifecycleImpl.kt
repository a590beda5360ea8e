/*
 * Bridges Android activity lifecycle callbacks to QoeLifecycle listeners. On construction it
 * registers one callback object with the Application, and each callback passes only
 * NetflixActivity instances on to every listener, in the order they were added. start and stop are
 * forwarded the same way but are called by the owner rather than the framework. Each listener call
 * is wrapped, so a throwing listener is logged and the remaining listeners still run.
 */
package com.netflix.nfgsdk.internal.qoe.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.QoeLifecycle

internal class QoeLifecycleImpl(context: Context) : QoeLifecycle {

    /**
     * Plain list with no synchronization. Listeners run in insertion order, and adding the same
     * listener twice makes it receive every event twice.
     */
    private val listeners = mutableListOf<QoeLifecycle.Listener>()

    /**
     * If the context is not an Application, nothing is registered, and listeners only ever receive
     * start and stop.
     */
    init {
        (context as? Application)?.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // Other activity types are ignored; the check also smart-casts activity to the
                    // NetflixActivity type the listener methods take.
                    if (activity is NetflixActivity) {
                        listeners.forEach {
                            // runCatching catches any Throwable from the listener, so a failure
                            // neither ends the loop nor propagates into the framework callback.
                            runCatching {
                                it.onActivityCreated(activity, savedInstanceState)
                            }.onFailure {
                                Log.e(logTag, ". ${it.message}, $it")
                            }
                        }
                    }
                }

                override fun onActivityDestroyed(activity: Activity) {
                    if (activity is NetflixActivity) {
                        listeners.forEach {
                            runCatching {
                                it.onActivityDestroyed(activity)
                            }.onFailure {
                                Log.e(logTag, ". ${it.message}, $it")
                            }
                        }
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                    if (activity is NetflixActivity) {
                        listeners.forEach {
                            runCatching {
                                it.onActivityPaused(activity)
                            }.onFailure {
                                Log.e(logTag, ". ${it.message}, $it")
                            }
                        }
                    }
                }

                override fun onActivityResumed(activity: Activity) {
                    if (activity is NetflixActivity) {
                        listeners.forEach {
                            runCatching {
                                it.onActivityResumed(activity)
                            }.onFailure {
                                Log.e(logTag, ". ${it.message}, $it")
                            }
                        }
                    }
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                    if (activity is NetflixActivity) {
                        listeners.forEach {
                            runCatching {
                                it.onActivitySaveInstanceState(activity, outState)
                            }.onFailure {
                                Log.e(logTag, ". ${it.message}, $it")
                            }
                        }
                    }
                }

                override fun onActivityStarted(activity: Activity) {
                    if (activity is NetflixActivity) {
                        listeners.forEach {
                            runCatching {
                                // A JSONException declared by onActivityStarted ends up in this
                                // onFailure branch and is only logged.
                                it.onActivityStarted(activity)
                            }.onFailure {
                                Log.e(logTag, ". ${it.message}, $it")
                            }
                        }
                    }
                }

                override fun onActivityStopped(activity: Activity) {
                    if (activity is NetflixActivity) {
                        listeners.forEach {
                            runCatching {
                                it.onActivityStopped(activity)
                            }.onFailure {
                                Log.e(logTag, ". ${it.message}, $it")
                            }
                        }
                    }
                }

            }
        )
    }

    /**
     * Every listener's start is attempted even if an earlier one threw.
     */
    override fun start() {
        listeners.forEach {
            runCatching {
                it.start()
            }.onFailure {
                Log.e(logTag, ". ${it.message}, $it")
            }
        }
    }

    override fun addListener(listener: QoeLifecycle.Listener) {
        listeners.add(listener)
    }

    override fun stop() {
        listeners.forEach {
            runCatching {
                it.stop()
            }.onFailure {
                Log.e(logTag, ". ${it.message}, $it")
            }
        }
    }

    companion object : LogTag("NetflixActivityQoeLifecycle")
}
