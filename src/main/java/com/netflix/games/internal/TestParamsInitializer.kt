/*
 * An androidx Startup initializer that logs the call and builds a TestParamsLoader from the given
 * context, with no other initializers needing to run first.
 */
package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.TestParamsLoader as TestParams

class TestParamsInitializer : Initializer<TestParams> {
    override fun create(context: Context): TestParams {
        Log.info("nf_TestParamsInitializer", "create($context)")
        return TestParams(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    companion object
}
