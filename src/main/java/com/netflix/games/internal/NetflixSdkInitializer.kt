/*
 * An App Startup initializer that records the application context, can check that required library
 * classes are present, and returns the instance from getInstanceInternal. Both create and
 * dependencies consult SdkUtils.isSdkEnabled. When it is enabled, ActivityWaitInitializer joins
 * the startup graph, and create stops with a RuntimeException that names every missing class.
 * LogsInitializer is always a dependency, so its log setting is in place before create logs.
 */
package com.netflix.games.internal

import androidx.startup.Initializer
import android.content.Context
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log

class NetflixSdkInitializer : Initializer<NetflixGames> {
    companion object {
        const val TAG: String = "nf_NetflixSdkInitializer"
    }

    override fun create(context: Context): NetflixGames {
        Log.info(TAG, "create($context)")
        // The context is stored before the check, so it stays set even when the check throws.
        com.netflix.games.AppContextProvider.init(context)

        if (com.netflix.mediaclient.util.SdkUtils.isSdkEnabled()) {
            checkDependencies()
        }
        return NetflixGames.getInstanceInternal()
    }

    /**
     * Tries Class.forName on each name and maps a failure to load onto false. For example, if only
     * Gson is absent, the result is ComposeView true, Gson false and SQLiteDatabase true.
     */
    private fun areClassesAvailable(classNames: Array<String>): Map<String, Boolean> {
        return classNames.associateWith {
            try {
                Class.forName(it)
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }
    }

    private fun checkDependencies() {
        val predicate = arrayOf("androidx.compose.ui.platform.ComposeView", "com.google.gson.Gson", "net.zetetic.database.sqlcipher.SQLiteDatabase")
        val missingDependencies = areClassesAvailable(predicate).filter { !it.value }
        // The message lists all missing classes at once, but it is thrown only when at least one
        // class is missing.
        var s = "\n Missing dependencies: \n"
        for ((k, _) in missingDependencies) {
            s += "Class $k is missing \n"
        }
        if (missingDependencies.isNotEmpty()) {
            // Throw a runtime exception to halt the SDK initialization
            throw RuntimeException(
                "Missing dependencies: Please ensure that all required Netflix SDK " +
                    "dependencies are included in your project. $s"
            )
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        val dependencies = mutableListOf<Class<out Initializer<*>>>(LogsInitializer::class.java)
        if (com.netflix.mediaclient.util.SdkUtils.isSdkEnabled()) {
            dependencies.add(ActivityWaitInitializer::class.java)
        }
        return dependencies
    }
}
